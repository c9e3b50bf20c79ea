/*
 * Loads one page of a category's dramas. GetData posts the given URL and parameters through
 * HttpProxy and hands the parsed list and total to the view. On failure nothing reaches the view.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.entry.MainPlayletBean;
import com.fq.fanqiequkan.httpUtil.HttpCallback;
import com.fq.fanqiequkan.httpUtil.HttpProxy;
import com.fq.fanqiequkan.mvp.Contrant.CommonDramaContract;
import com.fq.fanqiequkan.util.LogUtils;

import java.util.List;
import java.util.Map;

/**
 * 分类剧集列表。
 */
public class CommonDramaPresenter {

    private static final String TAG = "CommonDramaPresenter";
    /**
     * Each pending callback holds the view strongly, so it stays referenced until its response
     * arrives.
     */
    private final CommonDramaContract.IV mView;

    public CommonDramaPresenter(CommonDramaContract.IV view) {
        this.mView = view;
    }

    /**
     * 分页取某分类的剧集。
     */
    public void GetData(String url, Map<String, String> params) {
        // The URL and params are passed through unchanged, so paging values must come from the
        // caller.
        HttpProxy.obtain().post(url, params, new HttpCallback<List<MainPlayletBean>>() {
            @Override
            public void onSuccessMessage(String message) {
                // Only logs any message the callback reports; nothing is shown to the user.
                LogUtils.d(TAG, "GetData: " + message);
            }

            @Override
            public void onSuccess(List<MainPlayletBean> bean, int total) {
                mView.GetDataSuccess(bean, total);
            }

            @Override
            public void onFail(String code, String message) {
                // 界面没有失败回调，只记录
                LogUtils.d(TAG, "GetData fail: " + code + " " + message);
            }
        });
    }
}

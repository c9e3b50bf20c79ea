/*
 * Posts a title search through HttpProxy and hands the parsed MainPlayletBean list and its total
 * to the results view. A message-only reply or a failure is logged, and the view is not called.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.entry.MainPlayletBean;
import com.fq.fanqiequkan.httpUtil.HttpCallback;
import com.fq.fanqiequkan.httpUtil.HttpProxy;
import com.fq.fanqiequkan.mvp.Contrant.SearchResultContract;
import com.fq.fanqiequkan.util.LogUtils;

import java.util.List;
import java.util.Map;

/**
 * 搜索结果页：按标题搜索。
 */
public class SearchResultPresenter {

    private static final String TAG = "SearchResultPresenter";
    private final SearchResultContract.IV mView;

    public SearchResultPresenter(SearchResultContract.IV view) {
        this.mView = view;
    }

    /**
     * 按标题搜索剧集。
     */
    public void SearchPlayData(String url, Map<String, String> params) {
        HttpProxy.obtain().post(url, params, new HttpCallback<List<MainPlayletBean>>() {
            @Override
            public void onSuccessMessage(String message) {
                LogUtils.d(TAG, "SearchPlayData: " + message);
            }

            @Override
            public void onSuccess(List<MainPlayletBean> bean, int total) {
                // The list and total reach the view unchanged; any paging or appending is left to
                // the view, since this presenter tracks nothing.
                mView.GetPlayData(bean, total);
            }

            @Override
            public void onFail(String code, String message) {
                // 界面没有失败回调，只记录
                LogUtils.d(TAG, "SearchPlayData fail: " + code + " " + message);
            }
        });
    }
}

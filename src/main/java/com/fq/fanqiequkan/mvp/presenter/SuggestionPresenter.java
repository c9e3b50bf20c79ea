/*
 * Posts the user's feedback through HttpProxy and tells the view it succeeded, whether the reply
 * has data or only a message. A failure is logged and the view gets no callback at all.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.httpUtil.HttpCallback;
import com.fq.fanqiequkan.httpUtil.HttpProxy;
import com.fq.fanqiequkan.mvp.Contrant.SuggestionContract;
import com.fq.fanqiequkan.util.LogUtils;

import java.util.Map;

/**
 * 意见反馈。
 */
public class SuggestionPresenter {

    private static final String TAG = "SuggestionPresenter";
    private final SuggestionContract.IV mView;

    public SuggestionPresenter(SuggestionContract.IV view) {
        this.mView = view;
    }

    /**
     * 提交反馈。
     */
    public void PostSuggestion(String url, Map<String, String> params) {
        HttpProxy.obtain().post(url, params, new HttpCallback<String>() {
            @Override
            public void onSuccessMessage(String message) {
                // 成功时 data 为空，走 onSuccessMessage；两条路都算成功
                mView.PostSuggestionSuccess(message);
            }

            @Override
            public void onSuccess(String bean, int total) {
                // Both success paths end in PostSuggestionSuccess: with the data string here, and
                // with the server's message in onSuccessMessage.
                mView.PostSuggestionSuccess(bean);
            }

            @Override
            public void onFail(String code, String message) {
                // 界面没有失败回调，只记录
                LogUtils.d(TAG, "PostSuggestion fail: " + code + " " + message);
            }
        });
    }
}

/*
 * Posts an account status change and tells the log-off view it succeeded, whether the reply
 * carries data or only a message. Failures are logged and the view hears nothing.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.httpUtil.HttpCallback;
import com.fq.fanqiequkan.httpUtil.HttpProxy;
import com.fq.fanqiequkan.mvp.Contrant.LogOffContract;
import com.fq.fanqiequkan.util.LogUtils;

import java.util.Map;

/**
 * 注销账号。
 */
public class LogOffPresenter {

    private static final String TAG = "LogOffPresenter";
    private final LogOffContract.IV mView;

    public LogOffPresenter(LogOffContract.IV view) {
        this.mView = view;
    }

    /**
     * 把用户状态改为注销。
     */
    public void UpdateUserStatus(String url, Map<String, String> params) {
        HttpProxy.obtain().post(url, params, new HttpCallback<String>() {
            @Override
            public void onSuccessMessage(String message) {
                // 成功时 data 为空，走 onSuccessMessage；两条路都算成功
                mView.UpdateUserStatusSuccess(message);
            }

            @Override
            public void onSuccess(String bean, int total) {
                // UpdateUserStatusSuccess is reached from both success callbacks, so the view must
                // accept either the data string or the server message as its argument.
                mView.UpdateUserStatusSuccess(bean);
            }

            @Override
            public void onFail(String code, String message) {
                // 界面没有失败回调，只记录
                LogUtils.d(TAG, "UpdateUserStatus fail: " + code + " " + message);
            }
        });
    }
}

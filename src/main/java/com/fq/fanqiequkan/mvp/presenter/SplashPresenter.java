/*
 * Makes the splash screen's two requests through HttpProxy. The feature config comes back as a raw
 * string and goes to GetDataSuccess unchanged, while the device's user info is parsed into
 * UserInfoBean for GetUserInfoSuccess. The two calls are independent and share only the view, so
 * the caller decides their order. After a message-only reply or a failure each is only logged, and
 * the view gets no call.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.entry.UserInfoBean;
import com.fq.fanqiequkan.httpUtil.HttpCallback;
import com.fq.fanqiequkan.httpUtil.HttpProxy;
import com.fq.fanqiequkan.mvp.Contrant.SplashContract;
import com.fq.fanqiequkan.util.LogUtils;

import java.util.Map;

/**
 * 启动页：拉取功能配置和用户信息。
 */
public class SplashPresenter {

    private static final String TAG = "SplashPresenter";
    private final SplashContract.IV mView;

    public SplashPresenter(SplashContract.IV view) {
        this.mView = view;
    }

    /**
     * 功能配置，data 是 AES 加密串，原样交给界面解密。
     */
    public void GetData(String url, Map<String, String> params) {
        HttpProxy.obtain().post(url, params, new HttpCallback<String>() {
            @Override
            public void onSuccessMessage(String message) {
                LogUtils.d(TAG, "GetData: " + message);
            }

            @Override
            public void onSuccess(String bean, int total) {
                // bean is handed over as received, so all decoding happens in the view, and a null
                // or empty bean reaches it unchecked.
                mView.GetDataSuccess(bean);
            }

            @Override
            public void onFail(String code, String message) {
                // 界面没有失败回调，只记录
                LogUtils.d(TAG, "GetData fail: " + code + " " + message);
            }
        });
    }

    /**
     * 本设备的用户信息。
     */
    public void GetUserInfo(String url, Map<String, String> params) {
        HttpProxy.obtain().post(url, params, new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccessMessage(String message) {
                LogUtils.d(TAG, "GetUserInfo: " + message);
            }

            @Override
            public void onSuccess(UserInfoBean bean, int total) {
                mView.GetUserInfoSuccess(bean);
            }

            @Override
            public void onFail(String code, String message) {
                // 界面没有失败回调，只记录
                LogUtils.d(TAG, "GetUserInfo fail: " + code + " " + message);
            }
        });
    }
}

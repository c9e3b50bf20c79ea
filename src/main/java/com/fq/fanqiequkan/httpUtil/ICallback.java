package com.fq.fanqiequkan.httpUtil;

/**
 * @describe 网络请求回调
 */
public interface ICallback {

    // 请求成功
    void onSuccess(String response);

    // 请求失败
    void onFail(String error);

}

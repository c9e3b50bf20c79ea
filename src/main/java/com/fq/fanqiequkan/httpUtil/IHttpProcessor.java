package com.fq.fanqiequkan.httpUtil;

import java.util.Map;

/**
 * @describe 网络请求框架接口，HttpProxy 把请求交给它的实现
 */
public interface IHttpProcessor {

    // POST 表单请求，结果在主线程回调
    void post(String url, Map<String, String> params, ICallback callback);
}

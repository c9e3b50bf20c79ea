/*
 * Global entry point for POST requests. It forwards each request to whatever IHttpProcessor init
 * installed, so callers never depend on the HTTP library.
 */
package com.fq.fanqiequkan.httpUtil;

import java.util.Map;

/**
 * @describe 网络请求代理，init 设置具体的请求框架后才能使用
 */
public class HttpProxy {

    private static final HttpProxy instance = new HttpProxy();
    /**
     * Static and null until init runs; calling post before init throws NullPointerException.
     */
    private static IHttpProcessor processor;

    public static void init(IHttpProcessor httpProcessor) {
        processor = httpProcessor;
    }

    public static HttpProxy obtain() {
        return instance;
    }

    public void post(String url, Map<String, String> params, ICallback callback) {
        processor.post(url, params, callback);
    }
}

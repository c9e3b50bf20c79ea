/*
 * Sends form-encoded POST requests with OkHttp. post copies the non-null parameters into a body,
 * adds the deviceId header and enqueues the call on OkHttp's threads. Each outcome (network
 * failure, non-2xx status or read error) is posted back through the main-thread handler, so
 * ICallback methods always run on the main thread.
 */
package com.fq.fanqiequkan.httpUtil.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.fq.fanqiequkan.httpUtil.ICallback;
import com.fq.fanqiequkan.httpUtil.IHttpProcessor;
import com.fq.fanqiequkan.util.GetParamUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe OkHttp 实现。请求异步执行，结果切回主线程回调
 */
public class OkhttpProxy implements IHttpProcessor {

    /**
     * One client serves all requests, so connections and threads are pooled across calls.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so the callbacks can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(String url, Map<String, String> params, ICallback callback) {
        // GetParamUtil reuses one map, so the values are copied now, before the next request
        // refills it. Null values are left out, as they are by the sign.
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .header("deviceId", GetParamUtil.getDeviceId())
                .post(body.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // e.getMessage() may be null, and it reaches onFail as it is.
                handler.post(() -> callback.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A 404 answer, for instance, reaches onFail as "HTTP 404", and the body
                        // is not read.
                        handler.post(() -> callback.onFail("HTTP " + r.code()));
                        return;
                    }
                    // The body is read here on the OkHttp thread, before the try block closes the
                    // response; reading it in the posted callback would be too late.
                    String result = r.body().string();
                    handler.post(() -> callback.onSuccess(result));
                } catch (IOException e) {
                    handler.post(() -> callback.onFail(e.getMessage()));
                }
            }
        });
    }
}

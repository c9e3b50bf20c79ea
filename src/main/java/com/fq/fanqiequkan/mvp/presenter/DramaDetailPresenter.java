/*
 * Posts an order request through the shared HttpProxy and hands the parsed OrderInfo to the
 * drama-detail view. The presenter keeps no state beyond its view, so each GetOrderInfo call is a
 * separate request.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.entry.OrderInfo;
import com.fq.fanqiequkan.httpUtil.HttpCallback;
import com.fq.fanqiequkan.httpUtil.HttpProxy;
import com.fq.fanqiequkan.mvp.Contrant.DramaDetailContract;
import com.fq.fanqiequkan.util.LogUtils;

import java.util.Map;

/**
 * 剧集详情：会员下单。
 */
public class DramaDetailPresenter {

    private static final String TAG = "DramaDetailPresenter";
    /**
     * The view hears back only through GetOrderInfoSuccess; a failure or a reply carrying only a
     * message never reaches it.
     */
    private final DramaDetailContract.IV mView;

    public DramaDetailPresenter(DramaDetailContract.IV view) {
        this.mView = view;
    }

    /**
     * 支付宝订单串。
     */
    public void GetOrderInfo(String url, Map<String, String> params) {
        HttpProxy.obtain().post(url, params, new HttpCallback<OrderInfo>() {
            @Override
            public void onSuccessMessage(String message) {
                // A reply with only a message yields no OrderInfo, so it is logged and the view
                // gets no call.
                LogUtils.d(TAG, "GetOrderInfo: " + message);
            }

            @Override
            public void onSuccess(OrderInfo bean, int total) {
                mView.GetOrderInfoSuccess(bean);
            }

            @Override
            public void onFail(String code, String message) {
                // 界面没有失败回调，只记录
                LogUtils.d(TAG, "GetOrderInfo fail: " + code + " " + message);
            }
        });
    }
}

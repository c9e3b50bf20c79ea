/*
 * View callback of the VIP page; it receives the order to hand to Alipay.
 */
package com.fq.fanqiequkan.mvp.Contrant;

import com.fq.fanqiequkan.entry.OrderInfo;

/**
 * 会员购买页
 */
public interface VipContract {

    interface IV {
        void GetOrderInfoSuccess(OrderInfo orderInfo);
    }
}

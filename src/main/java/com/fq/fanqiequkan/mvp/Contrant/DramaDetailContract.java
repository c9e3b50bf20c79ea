/*
 * View callbacks for the detail screen: the order to pay with and the user's watch record.
 */
package com.fq.fanqiequkan.mvp.Contrant;

import com.fq.fanqiequkan.entry.OrderInfo;
import com.fq.fanqiequkan.entry.WatchInfoBean;

/**
 * 剧集详情：下单和观看记录
 */
public interface DramaDetailContract {

    interface IV {
        void GetOrderInfoSuccess(OrderInfo orderInfo);

        void GetWatchInfoSuccess(WatchInfoBean watchInfoBean);
    }
}

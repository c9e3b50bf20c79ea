/*
 * View callback of the personal page; it receives an empty bean.
 */
package com.fq.fanqiequkan.mvp.Contrant;

import com.fq.fanqiequkan.entry.EmptyDataBean;

/**
 * 我的
 */
public interface MyContract {

    interface IV {
        void GetDataSuccess(EmptyDataBean data);
    }
}

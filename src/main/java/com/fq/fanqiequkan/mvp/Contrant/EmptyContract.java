/*
 * View callback of pages that request nothing; it receives an empty bean.
 */
package com.fq.fanqiequkan.mvp.Contrant;

import com.fq.fanqiequkan.entry.EmptyDataBean;

/**
 * 空页面（也用于我的剧场）
 */
public interface EmptyContract {

    interface IV {
        void GetDataSuccess(EmptyDataBean data);
    }
}

/*
 * View callback for the category list; it receives one parsed page and the server's total count.
 */
package com.fq.fanqiequkan.mvp.Contrant;

import com.fq.fanqiequkan.entry.MainPlayletBean;

import java.util.List;

/**
 * 分类剧集列表
 */
public interface CommonDramaContract {

    interface IV {
        void GetDataSuccess(List<MainPlayletBean> list, int total);
    }
}

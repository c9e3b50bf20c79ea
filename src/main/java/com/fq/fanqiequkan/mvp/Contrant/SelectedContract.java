/*
 * View callback for the selected list; it receives one page and the total.
 */
package com.fq.fanqiequkan.mvp.Contrant;

import com.fq.fanqiequkan.entry.MainPlayletBean;

import java.util.List;

/**
 * 精选剧集列表
 */
public interface SelectedContract {

    interface IV {
        void GetDataSuccess(List<MainPlayletBean> list, int total);
    }
}

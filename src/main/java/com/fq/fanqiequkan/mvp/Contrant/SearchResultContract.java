/*
 * View callback of the search result page; it receives one page and the total.
 */
package com.fq.fanqiequkan.mvp.Contrant;

import com.fq.fanqiequkan.entry.MainPlayletBean;

import java.util.List;

/**
 * 搜索结果页
 */
public interface SearchResultContract {

    interface IV {
        void GetPlayData(List<MainPlayletBean> list, int total);
    }
}

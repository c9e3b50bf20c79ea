/*
 * View callbacks of the search page: recommended dramas before searching, then search results,
 * each with the server's total.
 */
package com.fq.fanqiequkan.mvp.Contrant;

import com.fq.fanqiequkan.entry.MainPlayletBean;
import com.fq.fanqiequkan.entry.SearchRecommendBean;

import java.util.List;

/**
 * 搜索页：推荐和搜索结果
 */
public interface SearchContract {

    interface IV {
        void GetRecommendDataSuccess(List<SearchRecommendBean> list, int total);

        void GetPlayData(List<MainPlayletBean> list, int total);
    }
}

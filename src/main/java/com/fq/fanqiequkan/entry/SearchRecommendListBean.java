/*
 * Wraps either a recommendation or a feed ad as one list row for a multi-type adapter, reporting 0
 * or 1 respectively through getItemType.
 */
package com.fq.fanqiequkan.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SearchRecommendListBean implements MultiItemEntity, Serializable {

    ListFeedAdBean feedAdBean;
    SearchRecommendBean searchRecommendBean;
    /**
     * Only the constructors set type and there is no setter for it, so calling setFeedAdBean on a
     * type-0 row does not make it an ad row.
     */
    int type;

    public SearchRecommendListBean(SearchRecommendBean searchRecommendBean) {
        this.searchRecommendBean = searchRecommendBean;
        this.type = 0;
    }

    public SearchRecommendListBean(ListFeedAdBean feedAdBean) {
        this.feedAdBean = feedAdBean;
        this.type = 1;
    }

    public SearchRecommendBean getSearchRecommendBean() {
        return searchRecommendBean;
    }

    public void setSearchRecommendBean(SearchRecommendBean searchRecommendBean) {
        this.searchRecommendBean = searchRecommendBean;
    }

    public ListFeedAdBean getFeedAdBean() {
        return feedAdBean;
    }

    public void setFeedAdBean(ListFeedAdBean feedAdBean) {
        this.feedAdBean = feedAdBean;
    }

    @Override
    public int getItemType() {
        return type;
    }
}

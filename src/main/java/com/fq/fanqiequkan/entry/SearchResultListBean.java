/*
 * Wraps either a MainPlayletBean, type 0, or a feed ad, type 1, as one search-result row and
 * reports that type through getItemType.
 */
package com.fq.fanqiequkan.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchResultListBean implements MultiItemEntity {

    ListFeedAdBean feedAdBean;
    MainPlayletBean mainPlayletBean;
    /**
     * Only the constructors set type; the setters replace the wrapped bean but leave the type as
     * it was.
     */
    int type;

    public SearchResultListBean(MainPlayletBean mainPlayletBean) {
        this.mainPlayletBean = mainPlayletBean;
        this.type = 0;
    }

    public SearchResultListBean(ListFeedAdBean feedAdBean) {
        this.feedAdBean = feedAdBean;
        this.type = 1;
    }

    public MainPlayletBean getMainPlayletBean() {
        return mainPlayletBean;
    }

    public void setMainPlayletBean(MainPlayletBean mainPlayletBean) {
        this.mainPlayletBean = mainPlayletBean;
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

/*
 * Wraps a drama, a feed ad or a banner as one list row, tagged 0, 1 and 2 respectively, so a
 * multi-type adapter can choose the row layout from getItemType.
 */
package com.fq.fanqiequkan.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectedDramaListBean implements MultiItemEntity {


    SelectedDramaBean selectedDramaBean;
    SelectedBannerBean selectedBannerBean;
    ListFeedAdBean adBean;

    int type = 0;

    public SelectedDramaListBean(SelectedBannerBean selectedBannerBean) {
        this.type=2;
        this.selectedBannerBean = selectedBannerBean;
    }

    public SelectedDramaListBean(SelectedDramaBean selectedDramaBean) {
        this.type =0;
        this.selectedDramaBean = selectedDramaBean;
    }

    public SelectedDramaListBean(ListFeedAdBean adBean) {
        this.type=1;
        this.adBean = adBean;
    }

    public SelectedBannerBean getSelectedBannerBean() {
        return selectedBannerBean;
    }

    public void setSelectedBannerBean(SelectedBannerBean selectedBannerBean) {
        this.selectedBannerBean = selectedBannerBean;
    }

    public SelectedDramaBean getSelectedDramaBean() {
        return selectedDramaBean;
    }

    public void setSelectedDramaBean(SelectedDramaBean selectedDramaBean) {
        this.selectedDramaBean = selectedDramaBean;
    }

    public ListFeedAdBean getAdBean() {
        return adBean;
    }

    public void setAdBean(ListFeedAdBean adBean) {
        this.adBean = adBean;
    }

    /**
     * Changes the reported type without swapping the wrapped bean, so a caller switching a row to
     * 2 must also set a banner, or the banner getter returns null for that row.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}

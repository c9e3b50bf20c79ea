/*
 * Wraps one VIP option from the feature config for a multi-layout list, adding the layout type and
 * the selection flag.
 */
package com.fq.fanqiequkan.entry;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One VIP option of the pay list. type 0 is the head layout and 1 the common one; every item
 * starts as 1 and only the first is switched to 0 by its caller.
 */
public class PayVipBean implements MultiItemEntity {

    FeatureListBean.VipPopup.VipOption data;
    /**
     * Every item starts with the common layout; getItemType returns this value to pick the layout.
     */
    int type = 1;
    /**
     * Starts false; the caller keeps track of which option is selected.
     */
    boolean select;

    public PayVipBean(FeatureListBean.VipPopup.VipOption data) {
        this.data = data;
    }

    public FeatureListBean.VipPopup.VipOption getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return type;
    }
}

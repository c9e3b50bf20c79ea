/*
 * Describes one ad slot in a list, either by a position and ad id or by a single map key; each
 * constructor fills only its own fields and leaves the rest at 0 or null.
 */
package com.fq.fanqiequkan.entry;

import java.io.Serializable;

public class ListFeedAdBean implements Serializable {
    /**
     * Fields are public, so they can be changed directly as well as through the accessors.
     */
    public int position;
    public String adId;
    public String mapKey;

    public ListFeedAdBean(int position, String adId) {
        this.position = position;
        this.adId = adId;
    }

    public ListFeedAdBean(String mapKey) {
        this.mapKey = mapKey;
    }


    public String getMapKey() {
        return mapKey;
    }

    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}

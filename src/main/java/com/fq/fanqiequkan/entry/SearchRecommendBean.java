/*
 * One drama parsed from the queryRecommendPlaylet response, Serializable so it can be put in an
 * Intent or Bundle.
 */
package com.fq.fanqiequkan.entry;

import java.io.Serializable;

/**
 * One drama of the queryRecommendPlaylet list. Gson fills the fields by name.
 */
public class SearchRecommendBean implements Serializable {

    String id;
    String playletId;
    String title;
    /**
     * The key here is desc, while MainPlayletBean reads playletDesc, so the two beans cannot be
     * swapped for the same response.
     */
    String desc;
    String coverImage;
    String categoryName;
    int total;
    // 0 = 已完结, 1 = 未完结
    int status;

    public String getId() {
        return id;
    }

    public String getPlayletId() {
        return playletId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }
}

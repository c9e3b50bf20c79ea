/*
 * One drama as parsed from the queryPlaylet response, passed to the category, selected and search
 * views. Because it is Serializable, it can travel inside an Intent or Bundle.
 */
package com.fq.fanqiequkan.entry;

import java.io.Serializable;

/**
 * One drama of the queryPlaylet list. Gson fills the fields by name, so they must match the
 * response keys. The description key here is playletDesc, not desc.
 */
public class MainPlayletBean implements Serializable {

    String id;
    String playletId;
    String title;
    String playletDesc;
    String coverImage;
    String categoryId;
    String categoryName;
    /**
     * Gson leaves total, like status below, at 0 when its key is absent from the response.
     */
    int total;
    // 0 = 已完结, 1 = 未完结
    int status;

    public String getPlayletId() {
        return playletId;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayletDesc() {
        return playletDesc;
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

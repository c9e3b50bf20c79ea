/*
 * Carries one drama to the detail screen as a Serializable extra. It is built with setters from
 * whichever list bean was tapped.
 */
package com.fq.fanqiequkan.entry;

import java.io.Serializable;

/**
 * The drama handed to the detail screen under "dramaData". It is filled by hand from a list bean,
 * so only setters are needed for the fields the detail screen never reads (id, desc).
 */
public class SelectedDramaBean implements Serializable {

    /**
     * Every field is a String, int or boolean, which keeps the class serializable. A field of a
     * type that is not Serializable would make writing the Bundle fail.
     */
    String id;
    String playletId;
    String title;
    String desc;
    String coverImage;
    String categoryName;
    int total;
    // 0 = 已完结, 1 = 未完结
    int status;
    /**
     * hot has no counterpart in MainPlayletBean or SearchRecommendBean, so its value is only what
     * the caller sets, and false by default.
     */
    boolean hot;

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayletId() {
        return playletId;
    }

    public void setPlayletId(String playletId) {
        this.playletId = playletId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }
}

/*
 * One category tag with a name and a selection flag; the constructor leaves select false.
 */
package com.fq.fanqiequkan.entry;

/**
 * One category tag above the home pages.
 */
public class MainTagBean {

    String categoryName;
    boolean select;

    public MainTagBean(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The caller moves select from tag to tag; nothing here keeps only one tag true.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Describes one bottom tab with its label, its remote icon URLs and its local icon resources.
 * select records which tab is current.
 */
package com.fq.fanqiequkan.entry;

/**
 * One bottom tab. The remote image URLs win over the local selectImg/unSelectImg resources when
 * they are not empty.
 */
public class MainMenuBean {

    String name;
    String text;
    String clickImgUrl;
    String defaultImgUrl;
    int selectImg;
    int unSelectImg;
    /**
     * The constructor does not set this, so every new tab starts unselected and the caller marks
     * the current one with setSelect.
     */
    boolean select;

    /**
     * Arguments are stored in the order given, two URLs and then two resource ids. Swapping the
     * two within a pair still compiles, because each pair shares a type.
     */
    public MainMenuBean(String name, String text, String clickImgUrl, String defaultImgUrl, int selectImg, int unSelectImg) {
        this.name = name;
        this.text = text;
        this.clickImgUrl = clickImgUrl;
        this.defaultImgUrl = defaultImgUrl;
        this.selectImg = selectImg;
        this.unSelectImg = unSelectImg;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getClickImgUrl() {
        return clickImgUrl;
    }

    public String getDefaultImgUrl() {
        return defaultImgUrl;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public int getUnSelectImg() {
        return unSelectImg;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

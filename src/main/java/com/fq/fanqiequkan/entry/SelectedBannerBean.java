/*
 * Holds the two parallel lists behind one banner row: the images and their jump links.
 */
package com.fq.fanqiequkan.entry;

import java.util.List;

/**
 * Banner row of the selected list. jumpList.get(i) is the link of imageList.get(i).
 */
public class SelectedBannerBean {

    List<String> imageList;
    /**
     * This list must be at least as long as imageList, or looking up the link of the last images
     * fails.
     */
    List<String> jumpList;

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getJumpList() {
        return jumpList;
    }

    public void setJumpList(List<String> jumpList) {
        this.jumpList = jumpList;
    }
}

/*
 * Holds the episode number and the selection state of one episode cell.
 */
package com.fq.fanqiequkan.entry;

/**
 * One episode of the choice popup. isSelect is public because the adapter reads the field.
 */
public class ChoiceDramaContentBean {

    int index;
    public boolean isSelect;

    /**
     * index has no setter; isSelect is changed by writing the public field directly.
     */
    public ChoiceDramaContentBean(int index, boolean isSelect) {
        this.index = index;
        this.isSelect = isSelect;
    }

    public int getIndex() {
        return index;
    }
}

/*
 * Mutable bean for one range tab; the caller fills min and max through the setters.
 */
package com.fq.fanqiequkan.entry;

/**
 * One episode range tab of the choice popup, e.g. 1-30.
 */
public class ChoiceDramaTitleBean {

    int min;
    int max;
    /**
     * Marks the tab currently chosen. It starts false, so a new tab is unselected until setSelect
     * is called.
     */
    boolean select;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

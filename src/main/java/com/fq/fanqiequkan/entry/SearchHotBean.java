/*
 * Pairs a search word with a hot flag; the flag is read through isHot() and written through
 * setHot.
 */
package com.fq.fanqiequkan.entry;

public class SearchHotBean {

    String word;
    boolean isHot;

    public SearchHotBean(String word, boolean isHot) {
        this.word = word;
        this.isHot = isHot;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }
}

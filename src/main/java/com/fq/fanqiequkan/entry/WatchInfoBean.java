/*
 * Records, for one playlet id, an unlock count and the last watched number. Both counts are ints
 * that default to 0 and the id is null until set, with no checks on sign or order.
 */
package com.fq.fanqiequkan.entry;

public class WatchInfoBean {


    String playletId;
    int unlockNum;
    int lastWatchNum;

    public String getPlayletId() {
        return playletId;
    }

    public void setPlayletId(String playletId) {
        this.playletId = playletId;
    }

    public int getUnlockNum() {
        return unlockNum;
    }

    public void setUnlockNum(int unlockNum) {
        this.unlockNum = unlockNum;
    }

    public int getLastWatchNum() {
        return lastWatchNum;
    }

    public void setLastWatchNum(int lastWatchNum) {
        this.lastWatchNum = lastWatchNum;
    }
}

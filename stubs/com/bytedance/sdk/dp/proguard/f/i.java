/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): a video-card request. */
package com.bytedance.sdk.dp.proguard.f;

public class i {
    public String refreshType;
    private String sceneName;
    private String slotKey;
    private String scene;

    public static i a() {
        return new i();
    }

    /** refresh type: open, refresh or loadmore */
    public i e(String refreshType) {
        this.refreshType = refreshType;
        return this;
    }

    public i d(String sceneName) {
        this.sceneName = sceneName;
        return this;
    }

    public i g(String slotKey) {
        this.slotKey = slotKey;
        return this;
    }

    public i c(String scene) {
        this.scene = scene;
        return this;
    }

    @Override
    public String toString() {
        return refreshType + " " + sceneName + " " + slotKey + " " + scene;
    }
}

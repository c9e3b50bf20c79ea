/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): a video card; what the stand-in has no data for answers 0, false or null. */
package com.bytedance.sdk.dp.proguard.az;

import java.util.Collections;
import java.util.List;

public class h {
    private final long groupId;
    private final String title;
    private final String category;
    private final String cover;
    private boolean unavailable;

    public h(long groupId, String title, String category, String cover) {
        this.groupId = groupId;
        this.title = title;
        this.category = category;
        this.cover = cover;
    }

    /** Test hook: an unavailable card is left out of the feed. */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** unavailable */
    public boolean z() {
        return unavailable;
    }

    /** group id */
    public long J() {
        return groupId;
    }

    /** title */
    public String O() {
        return title;
    }

    /** video duration */
    public int Z() {
        return 0;
    }

    /** video size */
    public long ac() {
        return 0;
    }

    /** category */
    public String aa() {
        return category;
    }

    /** content type */
    public int ay() {
        return 0;
    }

    /** is stick */
    public boolean av() {
        return false;
    }

    /** cover list */
    public List<String> ah() {
        return Collections.singletonList(cover);
    }

    /** author; the stand-in's cards have none */
    public a aj() {
        return null;
    }

    public static class a {
        /** author name */
        public String i() {
            return null;
        }
    }
}

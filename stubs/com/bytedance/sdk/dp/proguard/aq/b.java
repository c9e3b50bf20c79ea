/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the feed settings: where ads go in the card feed. */
package com.bytedance.sdk.dp.proguard.aq;

public class b {
    private static final b INSTANCE = new b();
    private int firstAdPos = 3;
    private int followAdSep = 6;
    private int followAdPos = 4;

    public static b a() {
        return INSTANCE;
    }

    /** Test/example hook (defaults 3, 6, 4). */
    public static void setPositions(int firstAdPos, int followAdSep, int followAdPos) {
        INSTANCE.firstAdPos = firstAdPos;
        INSTANCE.followAdSep = followAdSep;
        INSTANCE.followAdPos = followAdPos;
    }

    /** first ad position */
    public int n() {
        return firstAdPos;
    }

    /** follow ad separation */
    public int o() {
        return followAdSep;
    }

    /** follow ad position */
    public int p() {
        return followAdPos;
    }
}

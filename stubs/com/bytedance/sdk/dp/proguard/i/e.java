/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the ad config: how long to wait for the first ad. */
package com.bytedance.sdk.dp.proguard.i;

public class e {
    private static final e INSTANCE = new e();
    private long delay = 500;

    public static e a() {
        return INSTANCE;
    }

    /** Test/example hook: the first-ad wait in ms (default 500). */
    public static void setDelay(long delay) {
        INSTANCE.delay = delay;
    }

    /** first-ad wait in ms */
    public long d() {
        return delay;
    }
}

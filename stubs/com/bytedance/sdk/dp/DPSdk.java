/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): init only records that the SDK has started. */
package com.bytedance.sdk.dp;

import android.content.Context;

public class DPSdk {
    private static boolean started;

    public static void init(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}

/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): debug logging. */
package com.bytedance.sdk.dp.utils;

import android.util.Log;

public class LG {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

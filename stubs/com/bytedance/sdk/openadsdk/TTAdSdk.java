/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): answers with a plain placeholder ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    static boolean sFill = true;

    public static boolean init(Context context, TTAdConfig config) {
        return true;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /**
     * The start always succeeds, posted to the main looper.
     */
    public static void start(Callback callback) {
        post(callback::success);
    }

    /**
     * Test hook: with false, every load answers its failure callback. Default true.
     */
    public static void setFillForTest(boolean fill) {
        sFill = fill;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}

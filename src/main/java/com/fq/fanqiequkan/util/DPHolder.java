/*
 * A single static call forwards the context to DPSdk.init; the class holds no state of its own.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;

/**
 * Wraps the DP content SDK. AdManager calls init once the ad SDK has started.
 */
public class DPHolder {

    public static void init(Context context) {
        DPSdk.init(context);
    }
}

/*
 * Two static pass-throughs to DJXSdk: init starts the SDK with the given context, and
 * loadDramaHome asks the SDK's factory for a drama-home widget built from the params.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

/**
 * Starts the short-drama SDK and builds its drama-home widget. AdManager calls init only once the
 * ad SDK has started.
 */
public class DJXHolder {

    public static void init(Context context) {
        DJXSdk.init(context);
    }

    /**
     * A null params means the SDK defaults.
     */
    public static IDJXWidget loadDramaHome(DJXWidgetDramaHomeParams params) {
        return DJXSdk.factory().createDramaHome(params != null ? params : DJXWidgetDramaHomeParams.obtain());
    }
}

/*
 * Converts between dp and pixels using the display density, adding 0.5 before the int cast to
 * round. Also reads the screen size in pixels.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unit conversion and screen size helpers.
 */
public class UIUtils {
    public static int dp2px(Context context, float dp) {
        // Example: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthDp(Context context) {
        // Example: 1080 px wide at density 3.0 gives 360 + 0.5, which gives 360 dp.
        return px2dip(context, getScreenWidthInPx(context));
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Detaches the view from its parent, if it has one, so it can be added elsewhere.
     */
    public static void removeFromParent(View view) {
        // instanceof also rejects a null parent, so a view that is not attached is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

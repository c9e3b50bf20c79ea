/*
 * Reads the platform's status_bar_height dimen by name. getIdentifier returns 0 when that dimen
 * does not exist, and the ternary maps that case to height 0.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;

public class SysStyleUtil {
    /**
     * Height of the status bar in pixels from the framework dimen, or 0 when it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}

/*
 * Both lookups go through MvpApplication.getInstance(), so they resolve against the application's
 * resources and configuration rather than any activity's.
 */
package com.fq.fanqiequkan.util;

import androidx.core.content.ContextCompat;

import com.fq.fanqiequkan.app.MvpApplication;

/**
 * Resource lookups through the application context, for code that has no Context at hand.
 */
public class ResUtil {
    public static int getResColor(int colorRes) {
        return ContextCompat.getColor(MvpApplication.getInstance(), colorRes);
    }

    public static String getResString(int stringRes) {
        return MvpApplication.getInstance().getString(stringRes);
    }
}

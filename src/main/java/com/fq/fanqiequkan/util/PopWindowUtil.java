/*
 * Lazily created singletons each hold one PopupWindow. makePopupWindow replaces the held window
 * and returns the same object, so showLocation can be chained onto it. showLocation always shows
 * the window made most recently, so it must follow at least one makePopupWindow on the same
 * instance.
 */
package com.fq.fanqiequkan.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds one PopupWindow and shows it over the activity. Each subclass is its own singleton with
 * its own window, so several popups can be kept at once.
 */
public class PopWindowUtil {
    /**
     * Only PopWindowUtil.getInstance reads this field; each subclass declares its own static
     * field, which is why their objects and windows stay apart.
     */
    private static PopWindowUtil instance;
    private PopupWindow mPopupWindow;

    public static PopWindowUtil getInstance() {
        if (instance == null) {
            instance = new PopWindowUtil();
        }
        return instance;
    }

    /**
     * A full-width window of the given height holding the view.
     */
    public PopWindowUtil makePopupWindow(Context context, View view, int height, boolean focusable) {
        return makePopupWindow(context, view, ViewGroup.LayoutParams.MATCH_PARENT, height, focusable);
    }

    public PopWindowUtil makePopupWindow(Context context, View view, int width, int height, boolean focusable) {
        mPopupWindow = new PopupWindow(view, width, height, focusable);
        return this;
    }

    /**
     * Shows the window made last at the activity's decor view; animStyle 0 keeps the default
     * animation.
     */
    public PopupWindow showLocation(Context context, View view, int gravity, int x, int y, int animStyle) {
        if (animStyle != 0) {
            mPopupWindow.setAnimationStyle(animStyle);
        }
        // context must be an Activity, because the cast takes its decor view as the anchor;
        // gravity, x and y place the window relative to that view.
        mPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, x, y);
        return mPopupWindow;
    }
}

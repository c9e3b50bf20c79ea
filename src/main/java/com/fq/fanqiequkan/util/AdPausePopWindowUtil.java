/*
 * Lazily creates a single instance on the first getInstance call and returns that same object on
 * every later call.
 */
package com.fq.fanqiequkan.util;

/**
 * PopWindowUtil with its own window, for the pause-ad popup.
 */
public class AdPausePopWindowUtil extends PopWindowUtil {
    private static AdPausePopWindowUtil instance;

    public static AdPausePopWindowUtil getInstance() {
        if (instance == null) {
            instance = new AdPausePopWindowUtil();
        }
        return instance;
    }
}

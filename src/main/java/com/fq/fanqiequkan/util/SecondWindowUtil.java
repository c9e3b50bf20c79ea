/*
 * This class declares its own static instance field, which hides the parent's. getInstance
 * therefore returns a separate object whose popup window is kept apart from PopWindowUtil's.
 */
package com.fq.fanqiequkan.util;

/**
 * PopWindowUtil with its own window, for the VIP pay popup.
 */
public class SecondWindowUtil extends PopWindowUtil {
    private static SecondWindowUtil instance;

    public static SecondWindowUtil getInstance() {
        if (instance == null) {
            instance = new SecondWindowUtil();
        }
        return instance;
    }
}

/*
 * Declaring a separate static instance field makes getInstance return an object distinct from
 * PopWindowUtil's and SecondWindowUtil's, each with its own window.
 */
package com.fq.fanqiequkan.util;

/**
 * PopWindowUtil with its own window, for the ad-unlock popup.
 */
public class ThirdPopWindowUtil extends PopWindowUtil {
    private static ThirdPopWindowUtil instance;

    public static ThirdPopWindowUtil getInstance() {
        if (instance == null) {
            instance = new ThirdPopWindowUtil();
        }
        return instance;
    }
}

/*
 * Constant keys for preferences and intent extras, shared so that writer and reader use the same
 * string.
 */
package com.fq.fanqiequkan.mvp.base;

/**
 * SharedPreferences and Bundle keys shared between screens.
 */
public class SpMsg {

    // WebActivity 要打开的地址（Bundle）
    public static final String URL = "url";
    // 是否首次启动（boolean）
    public static final String FIRST_USE = "first_use";
    public static final String TOKEN = "token";
}

/*
 * Keeps one logging switch and one default tag shared by every caller. d and e check the switch
 * before passing the message to android.util.Log. A Builder gathers new values, and create()
 * copies them into those statics in a single step.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;
import android.util.Log;

/**
 * Log wrapper over android.util.Log. Logging is on until a Builder turns it off, so it works
 * before initSDK. A null message is logged as "null".
 */
public class LogUtils {

    private static boolean logSwitch = true;
    private static String defaultTag = "TYD";

    public static void d(String tag, String msg) {
        if (logSwitch) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(defaultTag, msg);
    }

    public static void e(String msg) {
        if (logSwitch) {
            Log.e(defaultTag, String.valueOf(msg));
        }
    }

    public static Builder getBuilder(Context context) {
        return new Builder();
    }

    /**
     * Settings take effect on create().
     */
    public static class Builder {

        private boolean logSwitch = true;
        /**
         * The tag starts as the one in force when the Builder is made, so create() without setTag
         * leaves the tag as it was. logSwitch starts true, so create() without setLogSwitch turns
         * logging back on.
         */
        private String tag = defaultTag;

        public Builder setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        // 日志不写文件，开关只为兼容调用方
        public Builder setLog2FileSwitch(boolean log2FileSwitch) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public void create() {
            LogUtils.logSwitch = logSwitch;
            LogUtils.defaultTag = tag;
        }
    }
}

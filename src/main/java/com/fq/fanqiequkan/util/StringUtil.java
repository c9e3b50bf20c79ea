/*
 * Small view and string helpers. Md5Str builds the request signature string and hashes it through
 * Md5Encrypt.md5.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.fanqiequkan.util.MD5.Md5Encrypt;

import java.util.Map;
import java.util.TreeMap;

public class StringUtil {

    /**
     * Inflates a layout without a parent, e.g. for a popup window.
     */
    public static View getView(int layoutRes, Context context) {
        // With a null root, the layout's own root layout params are dropped, so the caller must
        // set the size, as makePopupWindow does with its width and height.
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /**
     * Empty view of a list: a centered "暂无相关内容".
     */
    public static View getEmptyView(Context context) {
        TextView textView = new TextView(context);
        textView.setText("暂无相关内容");
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Request sign: the non-empty params except sign, sorted by key, joined as k1=v1&k2=v2, then
     * "&key=" + key, as lowercase MD5 hex.
     */
    public static String Md5Str(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural String order and leaves params untouched; a null
        // key would throw.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || isEmpty(entry.getValue())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // Example: {b=2, a=1, sign=x, c=} with key k gives "a=1&b=2&key=k". If every entry is
        // skipped, the string starts with "&key=".
        sb.append("&key=").append(key);
        return Md5Encrypt.md5(sb.toString());
    }
}

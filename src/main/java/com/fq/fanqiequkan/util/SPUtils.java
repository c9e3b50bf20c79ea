/*
 * Typed wrapper over one SharedPreferences file. get and put choose the typed accessor from the
 * runtime class of the value. The user and the search history are stored as JSON strings through
 * them. saveSearchHistory reads the whole list, edits it and writes it back, so each history
 * change is a read-modify-write of one key.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fq.fanqiequkan.app.MvpApplication;
import com.fq.fanqiequkan.entry.UserInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SharedPreferences "fanqie_sp" of the application. It only needs MvpApplication.onCreate, so it
 * works before initSDK.
 */
public class SPUtils {

    private static final String NAME = "fanqie_sp";
    private static final String USER_INFO = "UserInfo";
    private static final String SEARCH_HISTORY = "search_history";
    private static final int MAX_HISTORY = 10;

    /**
     * Looked up on every call; the framework returns the same instance for the same name, so all
     * calls share one object.
     */
    private static SharedPreferences sp() {
        return MvpApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored type is picked from def: String, Boolean, Integer, Long or Float.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        // The key must hold the type that def implies, or SharedPreferences throws
        // ClassCastException. A null def falls through to getString, which returns null when the
        // key is absent.
        SharedPreferences sp = sp();
        Object value;
        if (def instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            value = sp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            value = sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            value = sp.getFloat(key, (Float) def);
        } else {
            value = sp.getString(key, (String) def);
        }
        return (T) value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a Double or a List, is stored through toString(). A null
            // value goes to putString, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() updates the in-memory values at once and writes to disk later, so a following
        // get already sees the new value.
        editor.apply();
    }

    /**
     * The user stored as JSON under "UserInfo", or null before the first queryUserInfo answer.
     */
    public static UserInfoBean getUserInfo() {
        String json = get(USER_INFO, "");
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        return JsonUtil.createGson().fromJson(json, UserInfoBean.class);
    }

    /**
     * Search words, newest first.
     */
    public static List<String> getSearchHistory(Context context) {
        String json = get(SEARCH_HISTORY, "");
        if (StringUtil.isEmpty(json)) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size, and saveSearchHistory
        // removes and inserts on the result.
        return new ArrayList<>(Arrays.asList(JsonUtil.createGson().fromJson(json, String[].class)));
    }

    /**
     * Moves the word to the front, without duplicates, and keeps the newest 10. Empty words are
     * not stored.
     */
    public static void saveSearchHistory(Context context, String word) {
        if (StringUtil.isEmpty(word)) {
            return;
        }
        List<String> history = getSearchHistory(context);
        // Example: with [a, b, c] stored and word b, the remove gives [a, c] and the insert gives
        // [b, a, c]. With ten stored and a new word, the list reaches 11 and the loop drops the
        // oldest.
        history.remove(word);
        history.add(0, word);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        put(SEARCH_HISTORY, JsonUtil.parseObjectToJson(history));
    }

    public static void clearSearchHistory(Context context) {
        sp().edit().remove(SEARCH_HISTORY).apply();
    }
}

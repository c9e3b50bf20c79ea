/*
 * Converts between objects and JSON with a new default Gson on every call, so no Gson instance or
 * settings are shared between calls.
 */
package com.fq.fanqiequkan.util;

import com.google.gson.Gson;

/**
 * Gson with default settings: plain field names, so fields like CategoryID map as written.
 */
public class JsonUtil {

    public static Gson createGson() {
        return new Gson();
    }

    public static String parseObjectToJson(Object object) {
        return createGson().toJson(object);
    }

    /**
     * Throws JsonSyntaxException when the text is not valid JSON for the class.
     */
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return createGson().fromJson(json, type);
    }
}

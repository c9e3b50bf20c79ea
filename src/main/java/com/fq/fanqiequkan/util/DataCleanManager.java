/*
 * Walks a file tree recursively. getCacheSize adds up the lengths of all plain files under a path
 * and formats the total, and cleanExternalCache deletes each child depth-first, so every directory
 * is empty before it is removed.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes and empties the app's external cache.
 */
public class DataCleanManager {

    /**
     * Total size under the file as text: "0MB" when empty, whole KB below 1 MB (e.g. "35KB"), else
     * MB with one decimal (e.g. "1.2MB").
     */
    public static String getCacheSize(File file) {
        long size = getFolderSize(file);
        if (size == 0) {
            return "0MB";
        }
        if (size < 1024 * 1024) {
            // Rounded up to whole KB; for example, 1 byte gives 1KB and 1025 bytes give 2KB.
            return (size + 1023) / 1024 + "KB";
        }
        return new DecimalFormat("0.#").format(size / (1024.0 * 1024)) + "MB";
    }

    /**
     * Deletes everything inside the external cache dir; the dir itself stays.
     */
    public static void cleanExternalCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            // listFiles returns null for a plain file, so a file adds its own length; a null path
            // counts as 0, and a missing path has length 0.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}

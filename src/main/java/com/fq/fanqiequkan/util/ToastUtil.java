/*
 * Shows a short toast. The calling thread needs a Looper, as Toast.makeText requires, so call it
 * from the main thread.
 */
package com.fq.fanqiequkan.util;

import android.widget.Toast;

import com.fq.fanqiequkan.app.MvpApplication;

public class ToastUtil {
    /**
     * Short toast on the application context, so it outlives the screen that shows it.
     */
    public static void show(String msg) {
        Toast.makeText(MvpApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}

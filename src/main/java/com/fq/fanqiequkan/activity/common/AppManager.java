/*
 * Keeps one process-wide registry of live activities in onCreate/onDestroy order, so the top is
 * the newest. AppExit walks the registry to close all of them.
 */
package com.fq.fanqiequkan.activity.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open activities in a stack, newest on top. BaseActivity pushes itself in onCreate and
 * pops itself in onDestroy.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * The instance is created lazily on the first call, and later calls return the same instance.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first occurrence, and does nothing when the activity is not in the
        // stack.
        activityStack.remove(activity);
    }

    /**
     * The activity opened last, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every open activity. The process itself is left running.
     */
    public void AppExit(Context context) {
        // A copy, because finishing activities remove themselves from the stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }
}

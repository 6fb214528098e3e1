/*
 * Keeps a static list of activities that callers add and remove; finishAll calls finish() on each
 * one not already finishing and then empties the list.
 */
package com.renvanor.pfml.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已创建的 Activity, 以便一次全部关闭
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy so a remove() call while iterating cannot break the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

/*
 * Static, synchronized registry that holds Activity instances in the order they were added, using
 * strong references. Screens add and remove themselves, getTopActivity reads the last entry, and
 * finishAll finishes every unfinished screen and then empties the list.
 */
package com.project.common.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens in the order they were opened; the last is on top.
 */
public class ActivityCollector {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // Null and repeated adds are ignored, so each activity appears at most once.
        if (activity != null && !ACTIVITIES.contains(activity)) ACTIVITIES.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static synchronized Activity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    public static synchronized void finishAll() {
        // Iterates over a copy, so the list may change while the screens are finishing.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) activity.finish();
        }
        ACTIVITIES.clear();
    }
}

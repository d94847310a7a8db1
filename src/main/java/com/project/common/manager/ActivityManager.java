/*
 * Singleton list of weak references to activities. attach adds one, detach removes it, and
 * getActivitySize drops entries the garbage collector has cleared before it counts. This way
 * collected screens never inflate the count.
 */
package com.project.common.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Counts the screens built on BaseActivity that are alive (attached in onCreate, detached in
 * onDestroy); held weakly.
 */
public class ActivityManager {

    private static final ActivityManager DEFAULT = new ActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityManager getDefault() {
        return DEFAULT;
    }

    public synchronized void attach(Activity activity) {
        // There is no duplicate check: an activity attached twice counts twice, and a single
        // detach then removes every matching entry.
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void detach(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity a = it.next().get();
            if (a == null || a == activity) it.remove();
        }
    }

    public synchronized int getActivitySize() {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) it.remove();
        }
        return activities.size();
    }
}

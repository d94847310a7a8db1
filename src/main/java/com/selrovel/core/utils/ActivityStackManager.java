/*
 * Keeps open activities in one shared list, newest last, with every list access guarded by the
 * instance's lock. getTopActivity reads the end and preActivity the entry before a given one; the
 * finish methods finish matching activities and drop them from the list.
 */
package com.selrovel.core.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, oldest first. Activities add themselves when created and remove
 * themselves when destroyed (the core BaseActivity and the splash do).
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> stack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public static ActivityStackManager get() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Null and already-listed activities are ignored.
        if (activity != null && !stack.contains(activity)) {
            stack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    public synchronized Activity getTopActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    /** The activity opened just before the given one, or null. */
    public synchronized Activity preActivity(Activity activity) {
        int i = stack.indexOf(activity);
        return i > 0 ? stack.get(i - 1) : null;
    }

    public synchronized boolean hasActivity(Class<? extends Activity> cls) {
        for (Activity a : stack) {
            // Exact class match: a subclass of cls does not count.
            if (a.getClass() == cls) return true;
        }
        return false;
    }

    public synchronized void finishActivity(Class<? extends Activity> cls) {
        // Iterates a copy, since matches are removed from the stack inside the loop.
        for (Activity a : new ArrayList<>(stack)) {
            if (a.getClass() == cls) {
                stack.remove(a);
                a.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity a : new ArrayList<>(stack)) {
            a.finish();
        }
        // Cleared here too, so the stack is empty whether or not each activity later removes
        // itself.
        stack.clear();
    }
}

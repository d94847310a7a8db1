package com.peldevia.zheng.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The back office's open screens, so that logging out or changing the password can close them all.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.removeIf(a -> a == activity || a.isDestroyed());
        activities.add(activity);
    }

    /** Finishes every screen added that is still open. */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

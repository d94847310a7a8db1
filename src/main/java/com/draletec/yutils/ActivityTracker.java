package com.draletec.yutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tracks the app's foreground activity: {@link #getLifecycleCallbacks()} is the lifecycle callbacks an app
 * registers, {@link #getTopActivity()} the activity last resumed (or created) and not yet destroyed.
 */
public class ActivityTracker {

    private static WeakReference<Activity> sTop = new WeakReference<>(null);

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sTop = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sTop = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (sTop.get() == activity) sTop = new WeakReference<>(null);
        }
    };

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return CALLBACKS;
    }

    /** The foreground activity, or null. */
    public static Activity getTopActivity() {
        return sTop.get();
    }
}

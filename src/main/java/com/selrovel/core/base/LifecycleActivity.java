/*
 * Activity base that forwards each of its lifecycle steps to registered ActivityCallbacks after
 * the superclass has run that step. Callbacks are kept in a list without duplicates, under the
 * list's own lock. Each dispatch iterates over a copy, so a callback may register or unregister
 * itself or others during a dispatch without a ConcurrentModificationException, and the change
 * takes effect from the next event. ActivityCallbacksAdapter gives empty defaults, so a subclass
 * overrides only the events it needs.
 */
package com.selrovel.core.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that tells registered callbacks about its own lifecycle (views inside it use this to
 * pause, resume and let go of work).
 */
public class LifecycleActivity extends AppCompatActivity {

    /**
     * Guarded by its own monitor: every read and write goes through a synchronized block on it.
     */
    private final List<ActivityCallbacks> callbacks = new ArrayList<>();

    public void registerActivityCallbacks(ActivityCallbacks callback) {
        synchronized (callbacks) {
            // Null is ignored, and a callback already present (by equals) is not added again, so
            // each callback gets each event once.
            if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
        }
    }

    public void unregisterActivityCallbacks(ActivityCallbacks callback) {
        synchronized (callbacks) {
            // Removing a callback that was never registered, or null, changes nothing.
            callbacks.remove(callback);
        }
    }

    private ActivityCallbacks[] snapshot() {
        synchronized (callbacks) {
            // Returns a copy, so dispatch runs outside the lock and is not disturbed by list
            // changes made inside a callback.
            return callbacks.toArray(new ActivityCallbacks[0]);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first. A callback registered after this point, for example later in
        // a subclass's onCreate, never receives onActivityCreated.
        for (ActivityCallbacks c : snapshot()) c.onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityCallbacks c : snapshot()) c.onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ActivityCallbacks c : snapshot()) c.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActivityCallbacks c : snapshot()) c.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityCallbacks c : snapshot()) c.onActivityStopped(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (ActivityCallbacks c : snapshot()) c.onActivitySaveInstanceState(this, outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks run after super.onDestroy. The list is not cleared here, so callbacks stay
        // registered on the destroyed activity unless they unregister themselves.
        for (ActivityCallbacks c : snapshot()) c.onActivityDestroyed(this);
    }

    public interface ActivityCallbacks {
        void onActivityCreated(LifecycleActivity activity, Bundle savedInstanceState);

        void onActivityStarted(LifecycleActivity activity);

        void onActivityResumed(LifecycleActivity activity);

        void onActivityPaused(LifecycleActivity activity);

        void onActivityStopped(LifecycleActivity activity);

        void onActivitySaveInstanceState(LifecycleActivity activity, Bundle outState);

        void onActivityDestroyed(LifecycleActivity activity);
    }

    /** Callbacks that do nothing: override the ones wanted. */
    public static class ActivityCallbacksAdapter implements ActivityCallbacks {
        @Override
        public void onActivityCreated(LifecycleActivity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(LifecycleActivity activity) {
        }

        @Override
        public void onActivityResumed(LifecycleActivity activity) {
        }

        @Override
        public void onActivityPaused(LifecycleActivity activity) {
        }

        @Override
        public void onActivityStopped(LifecycleActivity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(LifecycleActivity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(LifecycleActivity activity) {
        }
    }

    /**
     * Adds nothing to the adapter and can be used in its place.
     */
    public static class SimpleActivityCallbacks extends ActivityCallbacksAdapter {
    }
}

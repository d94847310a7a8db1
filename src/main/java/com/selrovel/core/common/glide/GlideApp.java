/*
 * Static facade over Glide: every method forwards its arguments to the Glide method of the same
 * name and returns its result unchanged, so lifecycle binding and caching are Glide's own. The
 * private constructor keeps the class from being instantiated.
 */
package com.selrovel.core.common.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The entry to Glide in the form Glide's annotation processor writes for the app's
 * AppGlideModule ({@link CoreGlideModule}), written by hand (no processor runs in this build). The
 * requests are Glide's own: no generated option extensions exist.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // A null result from Glide, when no cache directory is available, is passed straight
        // through.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds the Glide singleton from the given builder; meant for tests and paired with
        // tearDown.
        Glide.init(context, builder);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Clears the Glide singleton, so a later get or with builds a new one.
        Glide.tearDown();
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // The request manager follows what the context is: an activity context binds requests to
        // that activity, and the application context binds them to the application's lifetime.
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        // Requests are tied to the fragment's lifecycle and are paused while it is stopped.
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        // Glide looks up the fragment or activity that owns the view and falls back to the
        // activity when it finds none.
        return Glide.with(view);
    }
}

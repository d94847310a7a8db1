/*
 * Gives the core module one Application for resources, strings, inflation and unit conversion.
 * getApp returns the instance set by init, or on first use looks it up through the platform's
 * ActivityThread by reflection and caches it. Every other helper goes through getApp, so each
 * throws the same IllegalStateException when that lookup fails.
 */
package com.selrovel.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * The application context and the screen / unit helpers of the core module. The context is the one
 * handed to {@link #init(Application)}; before that (the host app starts with its own Application)
 * it is the process's current Application.
 */
public class AppContextUtils {

    /**
     * Set by init or by the first successful getApp lookup; init replaces it at any time.
     */
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public static Application getApp() {
        if (sApp == null) {
            try {
                // Reflective call to the static ActivityThread.currentApplication(); any
                // reflective failure is wrapped in an IllegalStateException.
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("AppContextUtils: no application", e);
            }
        }
        return sApp;
    }

    public static Application getApplication() {
        return getApp();
    }

    public static Context getAppContext() {
        return getApp();
    }

    public static Context getContext() {
        return getApp();
    }

    public static Resources getResources() {
        return getApp().getResources();
    }

    public static String getString(int resId) {
        return getApp().getString(resId);
    }

    public static boolean isDebug() {
        // True when the installed build is marked debuggable in its manifest.
        return (getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Activity getTopActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    public static View inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
        // Without a parent the application context inflates, so the layout gets the application's
        // theme rather than an activity's.
        Context context = parent != null ? parent.getContext() : getApp();
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static DisplayMetrics metrics() {
        return getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds positive sizes to the nearest pixel: 10 dp at density
        // 2.75 is 27.5, which gives 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /** The app's design sizes are dp: the same conversion as {@link #dp2px(float)}. */
    public static int toAppPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        // Like dp2px, but the scale also includes the user's font size setting.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5f);
    }

    public static int getScreenWidth() {
        // Metrics of the application's resources; the Activity overloads read that activity's
        // resources instead.
        return metrics().widthPixels;
    }

    public static int getScreenWidthPixels() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}

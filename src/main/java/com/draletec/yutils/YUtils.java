package com.draletec.yutils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.draletec.yutilskt.R;
import android.view.inputmethod.InputMethodManager;

/**
 * The utility module's app context ({@link #init(Application)}, {@link #getContext()}), the waiting
 * dialog ({@link #showLoading(Context, String)} shows it, {@link #hideLoading()} closes it) and
 * {@link #hideKeyboard()}, which hides the keyboard of the foreground activity.
 */
public class YUtils {

    private static Application sApp;
    private static Dialog sLoading;

    public static void init(Application app) {
        sApp = app;
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public static Context getContext() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("yutils: no application", e);
            }
        }
        return sApp;
    }

    /** Hides the soft keyboard of the foreground activity. */
    public static void hideKeyboard() {
        Activity activity = ActivityTracker.getTopActivity();
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows a waiting dialog with the message over context (an activity); replaces one showing. */
    public static void showLoading(Context context, String message) {
        hideLoading();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        sLoading = new Dialog(context, R.style.yLoadingDialog);
        sLoading.setContentView(R.layout.dialog_y_loading);
        ((TextView) sLoading.findViewById(R.id.tv_y_loading)).setText(message);
        sLoading.setCancelable(false);
        sLoading.show();
    }

    /** Closes the waiting dialog. */
    public static void hideLoading() {
        if (sLoading != null) {
            try {
                if (sLoading.isShowing()) sLoading.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its activity
            }
            sLoading = null;
        }
    }
}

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
 * The utility module's app context ({@link #q(Application)}, {@link #j()}), the waiting dialog
 * ({@link #u(Context, String)} shows it, {@link #p()} closes it) and {@link #c()}, which hides the
 * keyboard of the foreground activity.
 */
public class k_2 {

    private static Application sApp;
    private static Dialog sLoading;

    public static void q(Application app) {
        sApp = app;
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public static Context j() {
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
    public static void c() {
        Activity activity = ActivityTracker.getTopActivity();
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows a waiting dialog with the message over context (an activity); replaces one showing. */
    public static void u(Context context, String message) {
        p();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        sLoading = new Dialog(context, R.style.yLoadingDialog);
        sLoading.setContentView(R.layout.dialog_y_loading);
        ((TextView) sLoading.findViewById(R.id.tv_y_loading)).setText(message);
        sLoading.setCancelable(false);
        sLoading.show();
    }

    /** Closes the waiting dialog. */
    public static void p() {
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

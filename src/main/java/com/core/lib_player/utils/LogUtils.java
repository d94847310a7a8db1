/*
 * Logging and toast helpers for the player module. The one-argument forms pass the TASK_MANAGER
 * tag to the two-argument forms. Only toast produces output, and only in debug builds.
 */
package com.core.lib_player.utils;

import android.content.Context;
import android.widget.Toast;

import com.selrovel.core.utils.AppContextUtils;

/**
 * 日志工具
 */

public class LogUtils {
    public static final String LOG_TAG = "TASK_MANAGER";
    /**
     * Read once when the class loads.
     */
    public static final boolean LOG_SWITCH = AppContextUtils.isDebug();

    public LogUtils() {
    }

    public static void toast(Context context, String str) {
        if (LOG_SWITCH) {
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        }

    }

    public static void d(String msg) {
        d("TASK_MANAGER", msg);
    }

    /**
     * Empty body, so nothing is logged. The same holds for the two-argument e, i, v and w below.
     */
    public static void d(String TAG, String msg) {
    }

    public static void e(String msg) {
        e("TASK_MANAGER", msg);
    }

    public static void e(String TAG, String msg) {
    }

    public static void i(String msg) {
        i("TASK_MANAGER", msg);
    }

    public static void i(String TAG, String msg) {
    }

    public static void v(String msg) {
        v("TASK_MANAGER", msg);
    }

    public static void v(String TAG, String msg) {
    }

    public static void w(String msg) {
        w("TASK_MANAGER", msg);
    }

    public static void w(String TAG, String msg) {
    }
}

/*
 * Static log methods that write under one fixed tag and do nothing while the public isDebug flag
 * is false.
 */
package com.project.common.utils;

import android.util.Log;

/**
 * Debug log under one tag; silent when isDebug is false.
 */
public class Logger {

    public static boolean isDebug = true;
    private static final String TAG = "zonglan";

    public static void v(String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to Log.
        if (isDebug) Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }
}

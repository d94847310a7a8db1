package com.selrovel.core.utils;

import android.util.Log;

/** Debug and info log, written only in debug builds. */
public class Logger {

    public static void d(String tag, String msg) {
        if (AppContextUtils.isDebug()) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (AppContextUtils.isDebug()) Log.i(tag, String.valueOf(msg));
    }
}

package com.selrovel.core.utils;

import android.util.Log;

/** Debug log of the core module: written only in debug builds. */
public class LogUtils {

    public static void log(String tag, String msg) {
        if (AppContextUtils.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }
}

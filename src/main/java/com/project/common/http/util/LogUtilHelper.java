package com.project.common.http.util;

import android.util.Log;

/**
 * The top and bottom borders of a boxed log entry.
 */
public class LogUtilHelper {

    public static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        } else {
            Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
        }
    }
}

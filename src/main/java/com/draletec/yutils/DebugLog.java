package com.draletec.yutils;

import android.util.Log;

/** The utility module's debug log switch. */
public class DebugLog {

    private static boolean sDebug;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }


    static void log(String tag, String msg) {
        if (sDebug) Log.d(tag, String.valueOf(msg));
    }
}

/*
 * Keeps a static switch set by h; while it is off, log drops every message.
 */
package com.draletec.yutils;

import android.util.Log;

/** The utility module's debug log switch. */
public class e_2 {

    private static boolean sDebug;

    public static void h(boolean debug) {
        sDebug = debug;
    }


    static void log(String tag, String msg) {
        if (sDebug) Log.d(tag, String.valueOf(msg));
    }
}

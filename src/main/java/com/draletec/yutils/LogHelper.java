package com.draletec.yutils;

/** Writes a login value into the utility module's store ({@link h_2}); null removes it. */
public class LogHelper {

    public static void put(String key, String value) {
        if (value == null) {
            h_2.sp().edit().remove(key).apply();
        } else {
            h_2.m(key, value);
        }
        DebugLog.log("LogHelper", key + " saved");
    }
}

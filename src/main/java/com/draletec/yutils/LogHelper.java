package com.draletec.yutils;

/** Writes a login value into the utility module's store ({@link SpUtils}); null removes it. */
public class LogHelper {

    public static void put(String key, String value) {
        if (value == null) {
            SpUtils.sp().edit().remove(key).apply();
        } else {
            SpUtils.putString(key, value);
        }
        DebugLog.log("LogHelper", key + " saved");
    }
}

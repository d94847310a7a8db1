package com.project.common.http.util;


import com.project.common.http.util.klog.BaseLog;
import com.project.common.http.util.klog.JsonLog;
import com.project.common.utils.Logger;

/**
 * Logging of requests and answers: long texts split into several entries, JSON boxed and
 * indented. Silent when Logger.isDebug is off.
 */
public class LogUtil {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        if (Logger.isDebug) BaseLog.printDefault(2, TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (Logger.isDebug) BaseLog.printDefault(5, tag, String.valueOf(msg));
    }

    public static void json(String tag, String json) {
        if (Logger.isDebug) JsonLog.printJson(tag, String.valueOf(json), "");
    }
}

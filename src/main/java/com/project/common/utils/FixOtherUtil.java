package com.project.common.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Work-arounds for platform faults at start-up.
 */
public class FixOtherUtil {

    /**
     * From Android 9 a WebView may not be shared by two processes: a process other than the main
     * one gets its own WebView data directory, named after the process.
     */
    public static void directorySuffix(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        String process = CommonAppUtil.getProcessName(android.os.Process.myPid());
        if (process != null && !process.equals(context.getPackageName())) {
            WebView.setDataDirectorySuffix(process.replace(':', '_'));
        }
    }

    /**
     * Stops the runtime's FinalizerWatchdogDaemon, whose timeout kills the app when a finalizer
     * is slow on some devices.
     */
    public static void stopWatchdogDaemon() {
        try {
            Class<?> daemon = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field instance = daemon.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            Object watchdog = instance.get(null);
            Method stop = daemon.getSuperclass().getDeclaredMethod("stop");
            stop.setAccessible(true);
            stop.invoke(watchdog);
        } catch (Throwable t) {
            Logger.e("stopWatchdogDaemon: " + t);
        }
    }
}

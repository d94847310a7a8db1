package com.core.utils.click;

import android.os.SystemClock;

/**
 * Guards against a second tap: a tap within {@link #DOUBLE_CLICK_WINDOW} ms of the last accepted one
 * is a double click (a clock that started again, as in a new process, counts none).
 */
public class ClickTracker {

    public static final long DOUBLE_CLICK_WINDOW = 800;
    private static long lastClick = -DOUBLE_CLICK_WINDOW;

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < DOUBLE_CLICK_WINDOW && now >= lastClick) {
            return true;
        }
        lastClick = now;
        return false;
    }
}

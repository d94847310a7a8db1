package com.selrovel.core.utils.click;

/** Fast-click guards: a click within the window after the last accepted one is "fast". */
public class ClickUtils {

    private static final long FAST_CLICK_WINDOW = 1000;
    private static final long DOUBLE_CLICK_WINDOW = 500;

    private static long lastClickTime;

    private static synchronized boolean within(long window) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < window && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return within(FAST_CLICK_WINDOW);
    }

    public static boolean isFastDoubleClick() {
        return within(DOUBLE_CLICK_WINDOW);
    }
}

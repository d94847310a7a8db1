/*
 * Rejects repeated taps by comparing the current wall-clock time against the time of the last
 * accepted tap. All isFastClick variants share a single timestamp and differ only in the window
 * length, so a tap accepted by one variant also blocks the others. isClickScrollToTop keeps its
 * own timestamp and reports a double tap instead.
 */
package com.project.common.utils;

public class ClickUtils {
    /**
     * Shared by every isFastClick variant and written only when a tap is accepted.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static final int MIN_CLICK_DELAY_TIME2 = 2000;
    private static final int MIN_CLICK_DELAY_TIME3 = 1500;
    private static long lastScrollTopClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            // Rejected taps leave the timestamp alone, so with a 1000 ms window taps at 0, 600 and
            // 1100 ms are accepted, rejected, then accepted again.
            lastClickTime = curClickTime;
        }
        return flag;
    }

    public static boolean isFastClick(int time) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < time) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * 防重复点击
     */
    public static boolean isFastClick2() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME2) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * 防重复点击
     */
    public static boolean isFastClick3() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME3) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * 比较连续两次点击的时间差是否小于 350 毫秒
     */
    public static boolean isClickScrollToTop(){
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Taps at 0 and 300 ms return true, while taps at 0 and 400 ms return false.
        if ((curClickTime - lastScrollTopClickTime) < 350) {
           flag = true;
        }
        // Updated on every call, so each tap is measured only against the tap immediately before
        // it.
        lastScrollTopClickTime = curClickTime;
        return flag;
    }
}

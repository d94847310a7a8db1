package com.project.common.utils;

import java.util.Locale;

/**
 * Play times and ages of posts.
 */
public class TimeUtils {

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String millToTime(long millis) {
        long s = Math.max(0, millis / 1000);
        long h = s / 3600, m = s % 3600 / 60, sec = s % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, sec) : String.format(Locale.CHINA, "%02d:%02d", m, sec);
    }

    /**
     * How long ago a time (epoch ms) was: "刚刚", "5分钟前", "2小时前", "3天前", or the date.
     */
    public static String getPassedTime(long time) {
        long diff = (System.currentTimeMillis() - time) / 1000;
        if (diff < 60) return "刚刚";
        if (diff < 3600) return diff / 60 + "分钟前";
        if (diff < 86400) return diff / 3600 + "小时前";
        if (diff < 86400 * 30) return diff / 86400 + "天前";
        return DateUtils.formatDate(time, DateUtils.PATTERN_DATE);
    }
}

package com.core.lib_common.utils;

import android.text.TextUtils;

import java.util.Locale;

/** Texts of list rows: column names and durations. */
public class Format {

    /** Column names longer than this are cut. */
    public static final int COLUMN_NAME_MAX = 8;

    public static String columnName(String name) {
        return columnName(name, COLUMN_NAME_MAX);
    }

    /** The name cut to max characters with "…" when longer. */
    public static String columnName(String name, int max) {
        if (TextUtils.isEmpty(name) || name.length() <= max) return name == null ? "" : name;
        return name.substring(0, max) + "…";
    }

    /** A duration in ms as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String duration(long millis) {
        long s = Math.max(0, millis / 1000);
        long h = s / 3600;
        if (h > 0) return String.format(Locale.CHINA, "%d:%02d:%02d", h, s % 3600 / 60, s % 60);
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}

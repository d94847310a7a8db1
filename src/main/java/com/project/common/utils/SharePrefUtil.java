/*
 * Static getters and setters over one private preferences file named "config". Each call looks the
 * file up through the application context, so any Context works and all callers see the same
 * values.
 */
package com.project.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value settings, kept in one SharedPreferences file.
 */
public class SharePrefUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value, but a crash right after may lose it.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * The default comes back when the key is absent; reading a key stored with another type throws
     * ClassCastException.
     */
    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }
}

package com.draletec.yutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The utility module's key-value store (shared preferences "yutils"): {@link #getString(String)} /
 * {@link #putString(String, String)} read and write text, {@link #getBoolean(String)} /
 * {@link #putBoolean(String, boolean)} flags. {@link LogHelper} uses the same store.
 */
public class SpUtils {

    static SharedPreferences sp() {
        return YUtils.getContext().getSharedPreferences("yutils", Context.MODE_PRIVATE);
    }

    /** The text under key, "" when none. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}

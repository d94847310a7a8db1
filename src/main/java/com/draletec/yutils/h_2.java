package com.draletec.yutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The utility module's key-value store (shared preferences "yutils"): {@link #e(String)} /
 * {@link #m(String, String)} read and write text, {@link #a(String)} / {@link #i(String, boolean)}
 * flags. {@link SpUtils} and {@link LogHelper} use the same store.
 */
public class h_2 {

    static SharedPreferences sp() {
        return YUtils.getContext().getSharedPreferences("yutils", Context.MODE_PRIVATE);
    }

    /** The text under key, "" when none. */
    public static String e(String key) {
        return sp().getString(key, "");
    }

    public static void m(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean a(String key) {
        return sp().getBoolean(key, false);
    }

    public static void i(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}

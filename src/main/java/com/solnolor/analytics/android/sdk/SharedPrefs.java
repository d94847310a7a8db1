/*
 * Wraps one private SharedPreferences file in static methods, opening it with the first caller's
 * context and caching it for all later calls. The getters fall back to false, 0 or an empty string
 * on any exception instead of the caller's default. Each put or remove writes through commit
 * before returning.
 */
package com.solnolor.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    /**
     * Once cached, the context argument of every method is ignored.
     */
    private static SharedPreferences prefs;

    private static String PREFS_NAME = "yfx_config_data";


    /**
     * Returns defaultValue when the key is absent.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }

            return prefs.getBoolean(key, defaultValue);

        } catch (Exception e) {
            e.printStackTrace();
            // On an exception this fixed false is returned, even when defaultValue is true.
            return false;
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }

            return prefs.getLong(key, defaultValue);

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getString(Context context, String key, String defaultValue) {

        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }

            return prefs.getString(key, defaultValue);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }


    public static void putBoolean2(Context context, String key, boolean value) {
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
            // commit writes to disk synchronously, and its boolean result is discarded.
            prefs.edit().putBoolean(key, value).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putLong2(Context context, String key, long value) {
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
            prefs.edit().putLong(key, value).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putString2(Context context, String key, String value) {
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
            prefs.edit().putString(key, value).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void remove2(Context context, String key) {
        try {
            if (prefs == null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
            // Removing a key that is not present leaves the stored file unchanged.
            prefs.edit().remove(key).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

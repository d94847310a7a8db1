package com.draletec.yutils;

/** Reads the utility module's store ({@link h_2}). */
public class SpUtils {

    /** The text under key, "" when none. */
    public static String getString(String key) {
        return h_2.e(key);
    }
}

package com.selrovel.core.utils;

public class StringUtils {

    /** Null, empty, or only blanks. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }
}

/*
 * A blank-string check that also treats whitespace-only text as empty.
 */
package com.project.lib_bgarrefresh.BAG.util;

public class Util {
    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}

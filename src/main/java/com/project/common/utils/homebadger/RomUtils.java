/*
 * Guesses the device maker by matching the lower-cased Build.MANUFACTURER against name fragments.
 * Each check is a substring test, not an exact comparison.
 */
package com.project.common.utils.homebadger;

import android.os.Build;

/**
 * Which maker's system the device runs, by its manufacturer name.
 */
public class RomUtils {

    private static boolean is(String... names) {
        // A null manufacturer becomes "", which contains none of the fragments, so every check
        // then returns false.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        // One matching fragment is enough, so a single check can accept a maker and its sub-brand.
        for (String n : names) if (m.contains(n)) return true;
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    public static boolean isLenovo() {
        return is("lenovo", "zuk");
    }

    public static boolean isHtc() {
        return is("htc");
    }

    public static boolean isSony() {
        return is("sony");
    }
}

/*
 * Measures and empties the app's internal and external cache folders by walking them recursively.
 * getTotalCacheSize sums file lengths and formats the total with a unit. clearAllCache empties
 * each child folder before deleting it.
 */
package com.project.module_mine.user.setting.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The app's cache: the internal and the external cache folders (pictures, web pages, downloads).
 */
public class DataClearManager {

    /**
     * The size of both cache folders, e.g. "0KB", "356KB", "1.2345MB" (digits: significant digits
     * kept).
     */
    public static String getTotalCacheSize(Context context, int digits) {
        // A missing external cache folder comes back as null and counts as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB. For example, 3,145,728
        // bytes is 3072 KB, then 3 MB, so unit ends at MB and the result is "3MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Below 1024 bytes the KB value is under 1, and it is shown as "0KB" rather than as a
        // fraction.
        if (unit == 0 && value < 1) {
            return "0KB";
        }
        // Rounds to digits significant digits. For example, 1536 bytes is 1.5 KB, and with digits
        // 2 it prints "1.5KB". A digits of 0 means unlimited precision, which prints the double's
        // full expansion.
        return new BigDecimal(value).round(new MathContext(digits)).stripTrailingZeros().toPlainString() + units[unit];
    }

    /** Deletes everything in both cache folders (the folders stay). */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // Deleting comes after the recursion because a directory can only be removed once it
            // is empty. The result of delete is not checked.
            child.delete();
        }
    }
}

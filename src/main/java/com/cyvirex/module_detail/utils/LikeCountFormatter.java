package com.cyvirex.module_detail.utils;

import java.util.Locale;

/**
 * The like count a live page shows: the number up to 9999, then in 万 with one decimal (12345 gives
 * 1.2万, 20000 gives 2万).
 */
public class LikeCountFormatter {

    public static String format(int count) {
        if (count < 10000) return String.valueOf(Math.max(count, 0));
        String text = String.format(Locale.CHINA, "%.1f", count / 10000f);
        if (text.endsWith(".0")) text = text.substring(0, text.length() - 2);
        return text + "万";
    }
}

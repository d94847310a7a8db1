package com.selrovel.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Publish times as a news list shows them. */
public class TimeUtils {

    /**
     * Under a minute "刚刚", under an hour "n分钟前", under a day "n小时前", this year "MM-dd HH:mm",
     * older "yyyy-MM-dd". A time in the future shows as the date.
     */
    public static String formatTime(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff >= 0) {
            if (diff < 60_000L) return "刚刚";
            if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
            if (diff < 86_400_000L) return diff / 3_600_000L + "小时前";
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(time);
        String pattern = c.get(Calendar.YEAR) == year ? "MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}

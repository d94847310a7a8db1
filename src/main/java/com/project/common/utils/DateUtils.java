package com.project.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formats and the relative times shown in lists.
 */
public class DateUtils {

    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DAY = "yyyyMMdd";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String formateDate(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /** date read in fromPattern and written in toPattern; the text as it is when it does not parse. */
    public static String formateDate(String date, String fromPattern, String toPattern) {
        if (date == null) return "";
        try {
            return format(toPattern).format(format(fromPattern).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String formatDate(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /**
     * year, month (1-12) and day joined by the separator with two-digit month and day:
     * 2024, 3, 5, "." gives "2024.03.05".
     */
    public static String formateDate2(int year, int month, int day, String separator) {
        return String.format(Locale.CHINA, "%d%s%02d%s%02d", year, separator, month, separator, day);
    }

    /** The current time in PATTERN_TIME. */
    public static String getCurrentTime() {
        return format(PATTERN_TIME).format(new Date());
    }

    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * Seconds from startTime to endTime, both in PATTERN_TIME; 0 when either does not parse.
     */
    public static int compareTime(String endTime, String startTime) {
        try {
            long end = format(PATTERN_TIME).parse(endTime).getTime();
            long start = format(PATTERN_TIME).parse(startTime).getTime();
            return (int) ((end - start) / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A time as the lists show it: "刚刚", "5分钟前", "3小时前", "昨天 10:20", "03-05" this year,
     * "2023-03-05" before. The time may be epoch seconds or milliseconds or text in PATTERN_TIME
     * (or without seconds); other text is returned as it is.
     */
    public static String fromToday(String time) {
        if (time == null || time.trim().isEmpty()) return "";
        Date date = parse(time.trim());
        if (date == null) return time;
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) return "刚刚";
        if (diff < 3600) return diff / 60 + "分钟前";
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (diff < 24 * 3600 && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) return diff / 3600 + "小时前";
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + format("HH:mm").format(date);
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) return format("MM-dd").format(date);
        return format(PATTERN_DATE).format(date);
    }

    private static Date parse(String time) {
        if (time.matches("\\d{10}")) return new Date(Long.parseLong(time) * 1000);
        if (time.matches("\\d{13}")) return new Date(Long.parseLong(time));
        for (String p : new String[]{PATTERN_TIME, "yyyy-MM-dd HH:mm", PATTERN_DATE}) {
            try {
                return format(p).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Yesterday in PATTERN_DATE. */
    public static String getBeforeDay() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -1);
        return format(PATTERN_DATE).format(c.getTime());
    }

    /** The week of the year of last week (weeks start on Monday). */
    public static int getBeforeWeek() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.add(Calendar.WEEK_OF_YEAR, -1);
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /** First and last day (MM.dd) of last week, Monday to Sunday. */
    public static List<String> getRangeWeek() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.add(Calendar.WEEK_OF_YEAR, -1);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        List<String> range = new ArrayList<>();
        range.add(format("MM.dd").format(c.getTime()));
        c.add(Calendar.DAY_OF_YEAR, 6);
        range.add(format("MM.dd").format(c.getTime()));
        return range;
    }

    /** Last month as "2024年3月". */
    public static String getLastMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    /** The day before a yyyyMMdd day, in the same form; the day itself when it does not parse. */
    public static String getSpecifiedDayBefore(String day) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format(PATTERN_DAY).parse(day));
            c.add(Calendar.DAY_OF_YEAR, -1);
            return format(PATTERN_DAY).format(c.getTime());
        } catch (ParseException e) {
            return day;
        }
    }
}

package com.project.common.view.datepicker;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks of date texts before the picker takes them.
 */
public class JudgeDate {

    /**
     * Whether the whole of value is a real date in pattern (no 2019-02-30, no trailing text).
     */
    public static boolean isDate(String value, String pattern) {
        if (value == null || pattern == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        return format.parse(value, position) != null && position.getIndex() == value.length();
    }
}

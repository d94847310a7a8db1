package com.core.lib_common.utils;

import android.text.TextUtils;

import com.core.lib_common.network.compatible.APIBaseTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Business helpers: links of the current environment, message times. */
public class BizUtils {

    /**
     * A full link as it is; a path ("/x.html") on the current environment's host
     * ({@link APIBaseTask#getBaseUrl()}).
     */
    public static String getUrlByEnv(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) return url;
        return APIBaseTask.getBaseUrl() + (url.startsWith("/") ? url : "/" + url);
    }

    /** A day heading of a time (ms): "今天", "昨天", this year "M月d日", else "yyyy年M月d日". */
    public static String formatDate(long time) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
            if (days == 0) return "今天";
            if (days == 1) return "昨天";
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(time));
        }
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(new Date(time));
    }

    /** The time of day of a time (ms), "HH:mm". */
    public static String formatHour(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }
}

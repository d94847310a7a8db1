package com.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    const val PATTERN_DATE = "yyyy-MM-dd"
    const val PATTERN_TIME = "yyyy-MM-dd HH:mm:ss"

    /** A millisecond timestamp in the given pattern. */
    fun getDateFormatString(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))

    /** A date text in [fromPattern] rewritten in [toPattern]; the text itself when it doesn't parse. */
    fun formateDate(date: String?, fromPattern: String, toPattern: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val d = SimpleDateFormat(fromPattern, Locale.CHINA).parse(date) ?: return date
            SimpleDateFormat(toPattern, Locale.CHINA).format(d)
        } catch (e: ParseException) {
            date
        }
    }

    /** A duration in milliseconds as "H小时m分s秒", leaving out leading zero units. */
    fun getGapTimeStr(duration: Long): String {
        val seconds = duration / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return when {
            h > 0 -> "${h}小时${m}分${s}秒"
            m > 0 -> "${m}分${s}秒"
            else -> "${s}秒"
        }
    }
}

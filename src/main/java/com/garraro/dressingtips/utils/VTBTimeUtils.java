/*
 * Converts between date strings, Date values and weekday labels, always with a SimpleDateFormat
 * built on the default locale. getWeek and timeConvertFormat both go through parse, which turns
 * null or unparseable text into null, so those callers return an empty string instead of throwing.
 */
package com.garraro.dressingtips.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date string helpers. Unparseable input gives an empty string.
 */
public class VTBTimeUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: Sunday is 1, so index 0 holds the Sunday label
     * and Saturday (7) maps to index 6.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // Weekday of date ("周一".."周日")
    public static String getWeek(String date, String pattern) {
        Date d = parse(date, pattern);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // For example, 2024-03-05 is a Tuesday, DAY_OF_WEEK 3, so index 2 is returned.
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    // Re-formats time from fromPattern to toPattern, e.g. "2024-03-05" -> "03/05"
    public static String timeConvertFormat(String time, String fromPattern, String toPattern) {
        Date d = parse(time, fromPattern);
        return d == null ? "" : new SimpleDateFormat(toPattern, Locale.getDefault()).format(d);
    }

    /**
     * No null or range guard: any millis formats, and 0 gives the epoch instant in the default
     * time zone.
     */
    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static Date parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        try {
            // A fresh formatter per call, so no formatter state is shared between callers; parse
            // reads from the start of the text and may leave trailing characters unread.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}

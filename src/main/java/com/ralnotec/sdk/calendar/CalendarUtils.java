package com.ralnotec.sdk.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the calendar: days as dates at midnight, moved by days or months, and written
 * out in a given pattern.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** Today at midnight. */
    public static Date getToday() {
        return startOfDay(new Date());
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date addOneDay(Date date) {
        return addDays(date, 1);
    }

    public static Date removeOneDay(Date date) {
        return addDays(date, -1);
    }

    public static Date addMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /** True for a day before today (today itself is not). */
    public static boolean isBeforeToday(Date date) {
        return startOfDay(date).before(getToday());
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String convertDateToString(Date date, String pattern) {
        return date == null ? "" : dateToString(date, pattern);
    }
}

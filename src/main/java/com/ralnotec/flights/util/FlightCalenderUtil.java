package com.ralnotec.flights.util;

import com.ralnotec.sdk.calendar.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the flights screens: today and tomorrow, and epoch milliseconds or dates as text.
 */
public final class FlightCalenderUtil {

    private FlightCalenderUtil() {
    }

    public static Date getToday() {
        return CalendarUtils.getToday();
    }

    public static Date getTomorrow() {
        return CalendarUtils.addOneDay(CalendarUtils.getToday());
    }

    public static String getFormattedTime(String pattern, long timeInMillis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(timeInMillis));
    }

    public static String timeInMillisToFormattedDate(long timeInMillis, String pattern) {
        return getFormattedTime(pattern, timeInMillis);
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** The short name of the day of the week, such as "Mon". */
    public static String getJourneyDay(Date date) {
        return dateToString(date, "EEE");
    }
}

package com.ralnotec.flights.util;

import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the flights screens: today and tomorrow, epoch milliseconds or dates as text, and the
 * calendar request for picking the depart and return dates.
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

    /**
     * A two-tab calendar request, depart date on tab1 and return date on tab2, opened on the given
     * tab (0 depart, 1 return).
     */
    public static CalendarRequest getRequestData(int tabId, Date departDate, Date returnDate) {
        CalendarRequest calendarRequest = new CalendarRequest();
        calendarRequest.showTabs = true;
        calendarRequest.selectedTab = tabId;
        calendarRequest.tab1 = calendarRequest.new TabData();
        calendarRequest.tab1.title = "Depart";
        calendarRequest.tab1.date = departDate;
        calendarRequest.tab2 = calendarRequest.new TabData();
        calendarRequest.tab2.title = "Return";
        calendarRequest.tab2.date = returnDate;
        return calendarRequest;
    }
}

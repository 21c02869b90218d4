package com.ralnotec.hotels.util;

import com.ralnotec.sdk.calendar.model.CalendarRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates of a hotel stay: the calendar request for picking check-in and check-out, and the parts
 * of a date the screens show.
 */
public final class HotelCalendarUtils {

    /** The hotels vertical, as the calendar and the server know it. */
    private static final int HOTELS_CATEGORY = 17;

    private HotelCalendarUtils() {
    }

    /**
     * A two-tab calendar request, check-in on tab1 and check-out on tab2, opened on the given tab
     * (0 check-in, 1 check-out).
     */
    public static CalendarRequest getRequestData(int tabId, Date checkInDate, Date checkOutDate) {
        CalendarRequest calendarRequest = new CalendarRequest();
        calendarRequest.category = HOTELS_CATEGORY;
        calendarRequest.showTabs = true;
        calendarRequest.selectedTab = tabId;
        calendarRequest.tab1 = calendarRequest.new TabData();
        calendarRequest.tab1.title = "Check-in";
        calendarRequest.tab1.date = checkInDate;
        calendarRequest.tab2 = calendarRequest.new TabData();
        calendarRequest.tab2.title = "Check-out";
        calendarRequest.tab2.date = checkOutDate;
        return calendarRequest;
    }

    /** The year, e.g. "2026"; empty for no date. */
    public static String getYear(Date date) {
        return format(date, "yyyy");
    }

    /** The short day of the week, e.g. "Tue"; empty for no date. */
    public static String getDayOfWeek(Date date) {
        return format(date, "EEE");
    }

    /** Whole days from one date to the other (the nights of a stay); 0 when either is missing. */
    public static long getDayInterval(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null) {
            return 0;
        }
        return Math.round((toDate.getTime() - fromDate.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}

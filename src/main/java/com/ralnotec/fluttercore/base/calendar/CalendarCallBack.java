package com.ralnotec.fluttercore.base.calendar;

import java.util.Date;

/**
 * Receives the date picked in the calendar, or null when the calendar returns without RESULT_OK.
 */
public interface CalendarCallBack {
    void dateSelected(Date date);
}

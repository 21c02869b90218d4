/*
 * Opens the bus travel-date calendar as a non-cancelable dialog and reports the picked date back
 * to Flutter. openCalendarScreen stores the channel Result, builds a CalendarRequest seeded with
 * the current selection and registers this object as the callback. dateSelected later answers the
 * stored Result with the date's epoch milliseconds as a string, or with null.
 */
package com.ralnotec.bus.flutter_bridge;

import com.ralnotec.bus.R;
import com.ralnotec.bus.activity.BusLandingActivity;
import com.ralnotec.fluttercore.base.calendar.CalendarCallBack;
import com.ralnotec.fluttercore.base.calendar.CalendarFragmentFlutter;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusFlutterCalendar implements CalendarCallBack {
    /**
     * dateSelected replies through this field, so openCalendarScreen must set it before any
     * callback arrives.
     */
    private MethodChannel.Result result;

    private CalendarRequest getBusCalendarRequest(long selectedDate) {
        CalendarRequest calendarRequest = new CalendarRequest();
        calendarRequest.serviceability = 1;
        calendarRequest.category = 18;
        calendarRequest.showTabs = false;
        // The selectable range ends four months after today.
        calendarRequest.maxDate = CalendarUtils.addMonths(CalendarUtils.getToday(), 4);
        // setDepartCTA writes into the tab1 that setDepartureDateTime creates, so these two calls
        // must stay in this order.
        setDepartureDateTime(calendarRequest, selectedDate);
        setDepartCTA(calendarRequest);
        return calendarRequest;
    }

    /**
     * method just to show cta on the calendar screen, set label to cta
     *
     * @param calendarRequest Request instance
     */
    private static void setDepartCTA(CalendarRequest calendarRequest) {
        CalendarRequest.CalendarCta departCta_p = calendarRequest.new CalendarCta();
        departCta_p.ctaLabel = NucleiApplication.getInstanceContext().getString(R.string.nu_proceed_button);
        departCta_p.action = 2;
        departCta_p.error = "";
        List<CalendarRequest.CalendarCta> list = new ArrayList<>();
        list.add(departCta_p);
        calendarRequest.tab1.ctaList = list;
    }

    /**
     * method called to set the departure date on the calendarRequest
     *
     * @param calendarRequest Request instance
     */
    private static void setDepartureDateTime(CalendarRequest calendarRequest, long selectedDate) {
        calendarRequest.tab1 = calendarRequest.new TabData();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedDate);
        calendarRequest.tab1.date = calendar.getTime();
    }

    @Override
    public void dateSelected(Date date) {
        if (date == null) {
            // A null date reaches Flutter as a null result.
            result.success(null);
            return;
        }
        String selectedDate = "dateSelected: +" + date.getTime();
        // Replies with the millisecond value as text, e.g. a Date of 1700000000000 ms gives
        // "1700000000000". That is the same form the bridge parses for selectedDate.
        result.success(String.valueOf(date.getTime()));
    }

    public void openCalendarScreen(BusLandingActivity activity, MethodCall call, MethodChannel.Result result, long selectedDate) {
        this.result = result;
        CalendarFragmentFlutter calendarFragment = new CalendarFragmentFlutter();
        calendarFragment.setCalendarCallBack(this);
        calendarFragment.setCalendarRequest(getBusCalendarRequest(selectedDate));
        // Back presses and touches outside the dialog do not dismiss it.
        calendarFragment.setCancelable(false);
        calendarFragment.show(activity.getFragmentManager(), CalendarFragmentFlutter.class.getSimpleName());
    }
}

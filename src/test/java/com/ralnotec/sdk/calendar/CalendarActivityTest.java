/*
 * Robolectric tests for CalendarActivity. Each opens the activity with a CalendarRequest under the
 * "CALENDAR_REQUEST" extra, picks dates, taps done, and reads the request that comes back in the
 * result intent. Dates are picked either by calling the activity's onSelectedDayChange directly or
 * through CalendarDays, which clicks a day in the month view that is showing. The tests cover a
 * maximum-date bound, refused end dates, a new start that clears a later end, and a one-date
 * request without tabs.
 */
package com.ralnotec.sdk.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

  private static ActivityController<CalendarActivity> open(CalendarRequest request) {
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CalendarActivity.class);
    intent.putExtra("CALENDAR_REQUEST", request);
    return Robolectric.buildActivity(CalendarActivity.class, intent).setup();
  }

  private static void pick(CalendarActivity activity, Date date) {
    // The Date is split into year, zero-based month and day in the default time zone, which is the
    // form the CalendarView listener takes. Calling the listener directly skips the view's own
    // paging and range.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    CalendarView view = activity.findViewById(R.id.calendar_view);
    activity.onSelectedDayChange(view, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
  }

  private static CalendarRequest result(CalendarActivity activity) {
    // RESULT_OK is checked first, so a screen that finished without a result fails here rather
    // than on a null extra.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    return (CalendarRequest) shadowOf(activity).getResultIntent().getSerializableExtra("CALENDAR_REQUEST");
  }

  @Test
  public void startAndEndDatesWithinBoundsComeBack() {
    CalendarRequest request = new CalendarRequest();
    // Today plus 30 days is the last day allowed, so today plus 31 is past the bound.
    request.maxDate = CalendarUtils.addDays(CalendarUtils.getToday(), 30);
    CalendarActivity activity = open(request).get();
    Date start = CalendarUtils.addDays(CalendarUtils.getToday(), 3);
    pick(activity, start);
    // past the bound, and on the start date: neither is taken as the end date
    pick(activity, CalendarUtils.addDays(CalendarUtils.getToday(), 31));
    pick(activity, start);
    activity.findViewById(R.id.calendar_done).performClick();
    // With no valid end date, done must keep the screen open and show the error view.
    assertFalse(activity.isFinishing());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.calendar_error).getVisibility());

    Date end = CalendarUtils.addDays(start, 2);
    pick(activity, end);
    activity.findViewById(R.id.calendar_done).performClick();
    CalendarRequest back = result(activity);
    // The end date two days after the start is accepted, and both dates come back unchanged.
    assertEquals(start, back.tab1.date);
    assertEquals(end, back.tab2.date);
  }

  @Test
  public void daysAreTappedInTheMonthsTheCalendarShows() {
    CalendarActivity activity = open(new CalendarRequest()).get();
    View screen = activity.getWindow().getDecorView();
    // Two months ahead means the calendar has to page before the day can be clicked.
    LocalDate start = LocalDate.now().plusMonths(2);
    CalendarDays.pick(screen, start);
    // the end date's tab shows the start date's month, whose days before it are refused
    CalendarDays.pick(screen, start.plusDays(4));
    CalendarDays.pick(screen, start.minusDays(1));
    activity.findViewById(R.id.calendar_done).performClick();
    CalendarRequest back = result(activity);
    // The returned Dates are turned back into local days in the system zone, so the comparison is
    // by day only.
    assertEquals(start, back.tab1.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    assertEquals(start.plusDays(4), back.tab2.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
  }

  @Test
  public void aNewStartAfterTheEndClearsTheEnd() {
    CalendarRequest request = new CalendarRequest();
    request.showReturnCloseIcon = true;
    request.tab1 = request.new TabData();
    request.tab1.date = CalendarUtils.addDays(CalendarUtils.getToday(), 1);
    request.tab2 = request.new TabData();
    request.tab2.date = CalendarUtils.addDays(CalendarUtils.getToday(), 2);
    CalendarActivity activity = open(request).get();
    // Today plus 5 is after the existing end of today plus 2, so the end is cleared.
    pick(activity, CalendarUtils.addDays(CalendarUtils.getToday(), 5));
    // With no end date left, the clear-end icon is hidden even though showReturnCloseIcon was set.
    assertEquals(View.GONE, activity.findViewById(R.id.calendar_clear_end).getVisibility());
    activity.findViewById(R.id.calendar_done).performClick();
    assertNull(result(activity).tab2.date);
  }

  @Test
  public void oneDateRequestShowsNoTabs() {
    CalendarRequest request = new CalendarRequest();
    // With showTabs false, the tab bar is hidden and one pick is enough for done to return tab1.
    request.showTabs = false;
    CalendarActivity activity = open(request).get();
    assertEquals(View.GONE, activity.findViewById(R.id.calendar_tabs).getVisibility());
    Date day = CalendarUtils.addDays(CalendarUtils.getToday(), 1);
    pick(activity, day);
    activity.findViewById(R.id.calendar_done).performClick();
    assertEquals(day, result(activity).tab1.date);
  }
}

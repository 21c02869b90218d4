package com.ralnotec.sdk.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CalendarView;

import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Picks a day in the calendar that shows, as a tap on it does (the run command's date: step and the
 * calendar's tests): the calendar shows the day's month, and the month view's own click on that day
 * (the one its accessibility offers, which a tap makes too) tells the calendar's listener.
 */
public final class CalendarDays {
  private CalendarDays() {
  }

  public static void pick(View root, LocalDate day) {
    CalendarView calendar = calendarView(root);
    if (calendar == null) {
      throw new IllegalArgumentException("no calendar shows");
    }
    Calendar time = Calendar.getInstance();
    time.clear();
    time.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    // the view pages to the month as a swipe does, and the screen after the pick: a second for each
    calendar.setDate(time.getTimeInMillis());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    String label = android.text.format.DateFormat.format("dd MMMM yyyy", time).toString();
    if (!click(calendar, day.getDayOfMonth(), label)) {
      throw new IllegalArgumentException("the calendar does not let " + day + " be picked");
    }
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }

  /** Clicks the day in the month view (of the views under the calendar) that shows it. */
  private static boolean click(View view, int dayOfMonth, String label) {
    AccessibilityNodeProvider days = view.getAccessibilityNodeProvider();
    AccessibilityNodeInfo node = days == null ? null : days.createAccessibilityNodeInfo(dayOfMonth);
    if (node != null && label.contentEquals(node.getContentDescription())) {
      return days.performAction(dayOfMonth, AccessibilityNodeInfo.ACTION_CLICK, null);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (click(((ViewGroup) view).getChildAt(i), dayOfMonth, label)) {
        return true;
      }
    }
    return false;
  }

  private static CalendarView calendarView(View view) {
    if (view instanceof CalendarView && view.getVisibility() == View.VISIBLE) {
      return (CalendarView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      CalendarView found = calendarView(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}

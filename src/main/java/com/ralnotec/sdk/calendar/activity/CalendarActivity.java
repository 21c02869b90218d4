package com.ralnotec.sdk.calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;

/**
 * Lets the user pick a date, or a start and an end date on two tabs, within the request's bounds,
 * and hands the request back with the dates in tab1 and tab2 under "CALENDAR_REQUEST" (RESULT_OK);
 * back leaves with RESULT_CANCELED. An end date always falls after the start date.
 */
public class CalendarActivity extends BaseActivity implements CalendarView.OnDateChangeListener {
    public static final String CALENDAR_REQUEST = "CALENDAR_REQUEST";

    protected CalendarRequest calendarRequest;
    /** 0 while the start date (tab1) is picked, 1 for the end date (tab2). */
    private int currentTab;
    private CalendarView calendarView;
    private TextView startTab;
    private TextView endTab;
    private TextView clearEnd;
    private TextView errorText;

    /** A vertical's fares for the calendar's dates; none by default. */
    public Observable getFareCalenderObservable() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_calendar);
        calendarRequest = (CalendarRequest) getIntent().getSerializableExtra(CALENDAR_REQUEST);
        if (calendarRequest == null) {
            calendarRequest = new CalendarRequest();
            calendarRequest.showTabs = false;
        }
        if (calendarRequest.tab1 == null) {
            calendarRequest.tab1 = calendarRequest.new TabData();
        }
        if (calendarRequest.showTabs && calendarRequest.tab2 == null) {
            calendarRequest.tab2 = calendarRequest.new TabData();
        }
        currentTab = calendarRequest.showTabs && calendarRequest.selectedTab == 1 ? 1 : 0;

        initializeToolbar(getString(R.string.nu_calendar_title), R.id.toolbar);
        calendarView = findViewById(R.id.calendar_view);
        startTab = findViewById(R.id.calendar_tab_start);
        endTab = findViewById(R.id.calendar_tab_end);
        clearEnd = findViewById(R.id.calendar_clear_end);
        errorText = findViewById(R.id.calendar_error);
        Button done = findViewById(R.id.calendar_done);
        done.setText(ctaLabel());
        startTab.setOnClickListener(v -> showTab(0));
        endTab.setOnClickListener(v -> showTab(1));
        clearEnd.setOnClickListener(v -> {
            calendarRequest.tab2.date = null;
            showTab(1);
        });
        done.setOnClickListener(v -> onDoneClicked());
        findViewById(R.id.calendar_tabs).setVisibility(calendarRequest.showTabs ? View.VISIBLE : View.GONE);
        calendarView.setOnDateChangeListener(this);
        // The bounds are set once: the month pages the view has made keep the months of the bounds
        // they were made with, so narrower bounds for the end date would leave them showing other
        // months. An end date on or before the start date is refused when it is picked.
        calendarView.setMaxDate(maxDate().getTime());
        calendarView.setMinDate(minDate(0).getTime());
        showTab(currentTab);

        Observable fares = getFareCalenderObservable();
        if (fares != null) {
            // the SDK shows no fares of its own; a failed fetch leaves the calendar as it is
            compositeDisposable.add(fares.subscribe(response -> { }, error -> { }));
        }
    }

    private String ctaLabel() {
        if (calendarRequest.tab1.ctaList != null && !calendarRequest.tab1.ctaList.isEmpty()
                && calendarRequest.tab1.ctaList.get(0).ctaLabel != null) {
            return calendarRequest.tab1.ctaList.get(0).ctaLabel;
        }
        return getString(R.string.nu_calendar_done);
    }

    /** The button's own error text, when the request gives one. */
    private String ctaError(String defaultError) {
        if (calendarRequest.tab1.ctaList != null && !calendarRequest.tab1.ctaList.isEmpty()) {
            String error = calendarRequest.tab1.ctaList.get(0).error;
            if (error != null && !error.isEmpty()) {
                return error;
            }
        }
        return defaultError;
    }

    private Date minDate() {
        return minDate(currentTab);
    }

    private Date minDate(int tab) {
        Date today = CalendarUtils.getToday();
        Date min = calendarRequest.minDate != null && calendarRequest.minDate.after(today) ? calendarRequest.minDate : today;
        if (tab == 1 && calendarRequest.tab1.date != null) {
            Date afterStart = CalendarUtils.addDays(calendarRequest.tab1.date, 1);
            if (afterStart.after(min)) {
                min = afterStart;
            }
        }
        return min;
    }

    private Date maxDate() {
        return calendarRequest.maxDate != null ? calendarRequest.maxDate : CalendarUtils.addMonths(CalendarUtils.getToday(), 12);
    }

    private void showTab(int tab) {
        currentTab = calendarRequest.showTabs ? tab : 0;
        errorText.setVisibility(View.GONE);
        Date min = minDate();
        Date shown = currentTab == 0 ? calendarRequest.tab1.date : calendarRequest.tab2.date;
        calendarView.setDate(shown != null && !shown.before(min) ? shown.getTime() : min.getTime());
        startTab.setText(tabText(calendarRequest.tab1, R.string.nu_calendar_start));
        startTab.setBackgroundColor(currentTab == 0 ? Color.parseColor("#E3F2FD") : Color.TRANSPARENT);
        if (calendarRequest.showTabs) {
            endTab.setText(tabText(calendarRequest.tab2, R.string.nu_calendar_end));
            endTab.setBackgroundColor(currentTab == 1 ? Color.parseColor("#E3F2FD") : Color.TRANSPARENT);
            clearEnd.setVisibility(calendarRequest.showReturnCloseIcon && calendarRequest.tab2.date != null
                    ? View.VISIBLE : View.GONE);
        }
    }

    private String tabText(CalendarRequest.TabData tab, int defaultTitle) {
        String title = tab.title != null ? tab.title : getString(defaultTitle);
        String date = tab.date != null ? CalendarUtils.dateToString(tab.date, "EEE, dd MMM yyyy")
                : getString(R.string.nu_calendar_no_date);
        return getString(R.string.nu_calendar_tab, title, date);
    }

    /** A day picked on the calendar (month 0-based, as the view gives it). */
    @Override
    public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        Date picked = calendar.getTime();
        if (picked.before(minDate()) || picked.after(maxDate())) {
            // the view's selection goes back to the tab's date
            showTab(currentTab);
            return;
        }
        if (currentTab == 0) {
            calendarRequest.tab1.date = picked;
            if (calendarRequest.showTabs) {
                if (calendarRequest.tab2.date != null && !calendarRequest.tab2.date.after(picked)) {
                    calendarRequest.tab2.date = null;
                }
                showTab(1);
                return;
            }
        } else {
            calendarRequest.tab2.date = picked;
        }
        showTab(currentTab);
    }

    private void onDoneClicked() {
        String error = null;
        if (calendarRequest.tab1.date == null) {
            error = ctaError(getString(R.string.nu_calendar_pick_start));
        } else if (calendarRequest.showTabs && calendarRequest.tab2.date == null && !calendarRequest.showReturnCloseIcon) {
            error = getString(R.string.nu_calendar_pick_end);
        }
        if (error != null) {
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        Intent result = new Intent();
        result.putExtra(CALENDAR_REQUEST, calendarRequest);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}

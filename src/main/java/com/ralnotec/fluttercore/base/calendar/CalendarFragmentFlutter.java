/*
 * Invisible dialog fragment that opens the SDK's CalendarActivity with a CalendarRequest and
 * reports the chosen date through CalendarCallBack, then dismisses itself. The request and
 * callback setters must be called before the fragment starts. The calendarLaunched flag, kept in
 * saved state, stops onStart from opening a second calendar while one is already showing.
 */
package com.ralnotec.fluttercore.base.calendar;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnotec.fluttercore.R;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

public class CalendarFragmentFlutter extends DialogFragment {
    private CalendarCallBack calendarCallBack;
    private CalendarRequest busCalendarRequest;

    public void setCalendarCallBack(CalendarCallBack calendarCallBack) {
        this.calendarCallBack = calendarCallBack;
    }

    public void setCalendarRequest(CalendarRequest busCalendarRequest) {
        this.busCalendarRequest = busCalendarRequest;
    }

    /**
     * Matched in onActivityResult so that only the calendar's result is unpacked.
     */
    private static final int CALENDAR_REQUEST_CODE = 101;
    private static final String STATE_CALENDAR_LAUNCHED = "CALENDAR_LAUNCHED";
    /**
     * Set when the calendar is launched and cleared when its result arrives. Because it is saved
     * in onSaveInstanceState, a recreated fragment does not launch the calendar again.
     */
    private boolean calendarLaunched;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            calendarLaunched = savedInstanceState.getBoolean(STATE_CALENDAR_LAUNCHED, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_CALENDAR_LAUNCHED, calendarLaunched);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_flutter, container, false);

    }

    @Override
    public void onStart() {
        super.onStart();
        // A zero-sized window and cleared backgrounds keep this host fragment from showing on
        // screen.
        getDialog().getWindow().setLayout(0, 0);
        getActivity().getWindow().setBackgroundDrawable(null);
        getView().setBackground(null);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        // onStart runs again when the fragment becomes visible after the calendar, so without this
        // early return the calendar would reopen in a loop.
        if (calendarLaunched) {
            return;
        }
        calendarLaunched = true;
        Bundle bundle = new Bundle();
        // The same "CALENDAR_REQUEST" key is used for the outgoing request and for the result read
        // back in onActivityResult.
        bundle.putSerializable("CALENDAR_REQUEST", busCalendarRequest);
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, CALENDAR_REQUEST_CODE);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CALENDAR_REQUEST_CODE) {
            calendarLaunched = false;
            if (calendarCallBack != null) {
                // On RESULT_OK the date comes from tab1 of the returned request; any other result
                // code passes null.
                if (resultCode == Activity.RESULT_OK) {
                    CalendarRequest calendarRequest = (CalendarRequest) data.getSerializableExtra("CALENDAR_REQUEST");
                    calendarCallBack.dateSelected(calendarRequest.tab1.date);
                } else {
                    calendarCallBack.dateSelected(null);
                }
            }
        }
        // The fragment dismisses for every result delivered here, whatever the request code or
        // outcome and whether or not a callback is set.
        dismiss();
    }
}

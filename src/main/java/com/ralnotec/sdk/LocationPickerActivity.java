/*
 * Hosts a Conductor router in the layout's container and makes getController() its root on first
 * creation, reading the caller's CalendarRequest from the intent for the subclass to use. Back
 * presses go to the router first, and the shared disposable is ended when the screen is destroyed.
 */
package com.ralnotec.sdk;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A screen holding a vertical's location picker (getController()), for a caller that passes its
 * CalendarRequest under "calender_request" and gets the pick back from the vertical's activity.
 */
public abstract class LocationPickerActivity extends BaseActivity {
    protected CalendarRequest calendarRequest;
    protected final CompositeDisposable disposable = new CompositeDisposable();
    private Router router;

    public abstract Controller getController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_location_picker);
        // A missing extra gives an empty CalendarRequest, so subclasses never see null here.
        calendarRequest = (CalendarRequest) getIntent().getSerializableExtra("calender_request");
        if (calendarRequest == null) {
            calendarRequest = new CalendarRequest();
        }
        router = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.location_picker_container), savedInstanceState);
        // After recreation the router restores its stack from savedInstanceState, so the root is
        // set only when none came back, and getController() is not called then.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(getController()));
        }
    }

    @Override
    public void onBackPressed() {
        // The router pops its own back stack first; only when it has nothing left to pop does the
        // activity close.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}

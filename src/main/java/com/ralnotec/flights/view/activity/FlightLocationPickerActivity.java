/*
 * A flight-specific location picker built on the SDK LocationPickerActivity. The base class asks
 * getController for the controller to show, and this activity creates
 * FlightLocationControllerComponent once, with the current calendar request. It then listens to
 * two of the controller's subjects: a back signal that closes the picker, and a chosen
 * CalendarRequest that is returned to the caller as an OK result before the activity finishes.
 * Both streams are throttled to one event per second and handled on the main thread.
 */
package com.ralnotec.flights.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.ralnotec.flights.view.location.FlightLocationControllerComponent;
import com.ralnotec.sdk.LocationPickerActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FlightLocationPickerActivity extends LocationPickerActivity
{
    private static final String TAG = FlightLocationPickerActivity.class.getName();
    private FlightLocationControllerComponent flightLocationControllerComponent;

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override public void onResume()
    {
        super.onResume();
    }

    @Override public Controller getController()
    {
        // The controller is created at most once per activity, so repeated calls return the same
        // instance and do not add duplicate subscriptions.
        if(flightLocationControllerComponent==null) {
            Bundle bundle = new Bundle();
            // calendarRequest comes from the base activity and reaches the controller under
            // "calender_request".
            bundle.putSerializable("calender_request", calendarRequest);
            flightLocationControllerComponent = new FlightLocationControllerComponent(bundle);
            subscribeBack(flightLocationControllerComponent);
            subscribeToCalendarRequest(flightLocationControllerComponent);
        }
        return flightLocationControllerComponent;
    }

    private void subscribeBack(FlightLocationControllerComponent flightLocationControllerComponent) {
        // Subscriptions go into the inherited disposable, so their lifetime is tied to the base
        // activity's disposal.
        disposable.add(flightLocationControllerComponent.getHandleBackSubject().throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Boolean moveBack) -> handleBack(moveBack),
                        (Throwable e) -> Logger.logException("", e)));
    }

    /**
     * The moveBack value is ignored; any back event runs the superclass back handling.
     */
    private void handleBack(Boolean moveBack) {
        super.onBackPressed();
    }

    private void subscribeToCalendarRequest(FlightLocationControllerComponent flightLocationControllerComponent) {
        disposable.add(flightLocationControllerComponent.getCalendarRequestPublishSubject().throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((CalendarRequest calenderRequest) -> updateLocation(calenderRequest),
                                (Throwable e) -> Logger.logException("", e)));
    }

    /**
     * The selection is returned as an OK result carrying a "LOCATION_REQUEST" extra, then the
     * activity finishes so the caller receives it.
     */
    private void updateLocation(CalendarRequest calenderRequest) {
        Intent intent = new Intent();
        intent.putExtras(getCustomBundle(calenderRequest));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
    }

    private Bundle getCustomBundle(CalendarRequest calenderRequest)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("LOCATION_REQUEST", calenderRequest);
        return bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger.log(TAG, "onActivityResult in "+" FlightLocationPickerActivity");
        super.onActivityResult(requestCode, resultCode, data);
    }
}

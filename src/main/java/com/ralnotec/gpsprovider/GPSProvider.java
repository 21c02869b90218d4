/*
 * Runs a location request for an activity in three stages: permission, location switched on, then
 * one fix from the best enabled provider. requestUserLocation stops at the first missing stage;
 * onActivityResults takes the settings screen's answer and, with location now on, reruns the
 * request with the saved params. The fix is an Rx chain with a per-attempt timeout and bounded
 * retry, kept in the caller's CompositeDisposable so clearing it removes the listener.
 */
package com.ralnotec.gpsprovider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralnotec.gpsprovider.config.LocationParams;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Finds the user's location once: asks for the permission, has location turned on, then waits for
 * one fix from the device, within a time limit and a number of retries. The outcome goes to the
 * {@link LocationQueryCallback}.
 */
public class GPSProvider {

    /** The request code of the permission request and of the location-settings screen. */
    public static final int REQUEST_LOCATION = 0x6F5;

    private final Activity activity;
    private final LocationQueryCallback callback;
    private final CompositeDisposable compositeDisposable;
    private final int retryCount;
    private final int timeoutInSeconds;
    /**
     * Params of the latest request, kept so onActivityResults can restart it after the settings
     * screen.
     */
    private LocationParams pendingParams;

    private GPSProvider(Builder builder) {
        this.activity = builder.activity;
        this.callback = builder.callback;
        this.compositeDisposable = builder.compositeDisposable;
        this.retryCount = builder.retryCount;
        this.timeoutInSeconds = builder.timeoutInSeconds;
    }

    public void requestUserLocation(LocationParams params) {
        pendingParams = params;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Read before the request is shown; a true answer is reported as blocked, a false one
            // as denied.
            boolean askedBefore = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            if (askedBefore) {
                callback.onLocationPermissionBlocked();
            } else {
                callback.onLocationPermissionDenied();
            }
            // The request ends here in either case; locating starts only on a later call made once
            // the permission is granted.
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        if (manager == null || !manager.isLocationEnabled()) {
            // The settings screen returns with REQUEST_LOCATION, the code onActivityResults acts
            // on.
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION);
            return;
        }
        // The timeout sits before retry, so every attempt gets its own timeoutInSeconds window,
        // and each retry resubscribes to singleFix for a fresh provider and listener.
        compositeDisposable.add(singleFix(manager, params)
                .timeout(timeoutInSeconds, TimeUnit.SECONDS)
                .retry((attempt, error) -> {
                    // The attempt count starts at 1 for the first failure, so retryCount 2 allows
                    // three attempts in all and the default 0 allows only one; every error, not
                    // just timeouts, is retried.
                    boolean again = attempt <= retryCount;
                    if (again) {
                        callback.retryingLocation();
                    }
                    return again;
                })
                .subscribe(callback::onLocationReceived, error -> {
                    // Only the error left after the last attempt reaches here; a TimeoutException
                    // comes from the timeout operator, and anything else, such as the
                    // missing-provider error, goes to locationError.
                    if (error instanceof TimeoutException) {
                        callback.timeoutOccurred(timeoutInSeconds);
                    } else {
                        callback.locationError(error);
                    }
                }));
    }

    /** The answer of the location-settings screen: location still off is the user's no. */
    public void onActivityResults(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored.
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
        // resultCode and data are not consulted; the location switch itself is checked again. With
        // location on, the whole request reruns, permission check included.
        if (manager != null && manager.isLocationEnabled() && pendingParams != null) {
            requestUserLocation(pendingParams);
        } else {
            callback.locationEnablingDeniedByUser();
        }
    }

    /**
     * The permission is checked in requestUserLocation before this is called.
     */
    @SuppressLint("MissingPermission")
    private Observable<Location> singleFix(LocationManager manager, LocationParams params) {
        return Observable.<Location>create(emitter -> {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(params.getAccuracy());
            // Only enabled providers count; with none an error is emitted, which the retry may
            // repeat.
            String provider = manager.getBestProvider(criteria, true);
            if (provider == null) {
                emitter.onError(new IllegalStateException("no location provider"));
                return;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(location);
                    emitter.onComplete();
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                }
            };
            // Registered before the update request, so a dispose from the timeout, a retry or the
            // disposable removes the listener.
            emitter.setCancellable(() -> manager.removeUpdates(listener));
            // The fix is delivered on the main looper and the create runs subscribed on the main
            // thread, so the platform calls happen there.
            manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    public static class Builder {
        private final Activity activity;
        private final LocationQueryCallback callback;
        private final CompositeDisposable compositeDisposable;
        private int retryCount;
        /**
         * Defaults: no retries and a 30-second limit per attempt.
         */
        private int timeoutInSeconds = 30;

        public Builder(Activity activity, LocationQueryCallback callback, CompositeDisposable compositeDisposable) {
            this.activity = activity;
            this.callback = callback;
            this.compositeDisposable = compositeDisposable;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setTimeoutInSeconds(int timeoutInSeconds) {
            this.timeoutInSeconds = timeoutInSeconds;
            return this;
        }

        public GPSProvider build() {
            return new GPSProvider(this);
        }
    }
}

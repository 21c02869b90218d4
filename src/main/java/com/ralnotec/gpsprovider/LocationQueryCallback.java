/*
 * Outcomes of a GPSProvider request; retryingLocation fires before each new attempt, and
 * timeoutOccurred receives the configured seconds per attempt.
 */
package com.ralnotec.gpsprovider;

import android.location.Location;

/** How a {@link GPSProvider} request ends. */
public interface LocationQueryCallback {

    void onLocationReceived(Location location);

    void onLocationPermissionDenied();

    void onLocationPermissionBlocked();

    void locationEnablingDeniedByUser();

    void locationError(Throwable throwable);

    void retryingLocation();

    void timeoutOccurred(int timeout);
}

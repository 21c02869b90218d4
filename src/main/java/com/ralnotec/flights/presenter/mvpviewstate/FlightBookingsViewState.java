/*
 * Saves and restores the flight bookings response as protobuf bytes in a Bundle and replays it to
 * the bookings view. The setter fills the field, saveInstanceState writes it only when set,
 * restoreInstanceState parses it back, and apply chooses between content and the empty state. Each
 * step logs under TAG.
 */
package com.ralnotec.flights.presenter.mvpviewstate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.flight.v1.FlightBookingsResponse;
import com.ralnotec.flights.presenter.mvpview.FlightBookingsMvpLceView;
import com.ralnotec.sdk.utilities.Logger;

public class FlightBookingsViewState implements RestorableViewState<FlightBookingsMvpLceView> {

    private static final String TAG = "FlightBookingsViewState";

    /**
     * The Bundle key has the same text as TAG but is a separate constant, so changing one does not
     * change the other.
     */
    private static final String FLIGHT_BOOKINGS_RESPONSE = "FlightBookingsViewState";

    private FlightBookingsResponse flightBookingsResponse;

    public FlightBookingsResponse getFlightBookingsResponse() {
        return flightBookingsResponse;
    }

    @Override
    public RestorableViewState<FlightBookingsMvpLceView> restoreInstanceState(final Bundle in) {
        Logger.log(TAG, "restoreInstanceState");
        if (in.containsKey(FLIGHT_BOOKINGS_RESPONSE)) {
            byte[] byteArray = in.getByteArray(FLIGHT_BOOKINGS_RESPONSE);
            try {
                // On a bad payload the error is logged and the field keeps its previous value, so
                // apply may end in onNoContent.
                flightBookingsResponse = FlightBookingsResponse.parseFrom(byteArray);
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(TAG, e);
            }
        }
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull final Bundle out) {
        Logger.log(TAG, "saveInstanceState");
        if (flightBookingsResponse != null) {
            // Only a non-null response is written, so a restore with no key leaves the field
            // untouched.
            out.putByteArray(FLIGHT_BOOKINGS_RESPONSE, flightBookingsResponse.toByteArray());
        }
    }

    public void setFlightBookingsResponse(FlightBookingsResponse flightBookingsResponse) {
        this.flightBookingsResponse = flightBookingsResponse;
    }

    @Override
    public void apply(FlightBookingsMvpLceView view, boolean retained) {
        Logger.log(TAG, "apply");
        // Content is shown only when at least one booking exists. Otherwise onNoContent runs.
        if (flightBookingsResponse != null && flightBookingsResponse.getBookingDataList().size() > 0) {
            // setContent takes an Any holding the response's bytes, as the bookings call answers.
            view.setContent(Any.newBuilder().setValue(flightBookingsResponse.toByteString()).build());
            // This early return is what keeps onNoContent from running after setContent in the
            // same call. Example: a non-null response with an empty booking list skips this branch
            // and ends in onNoContent.
            return;
        }
        view.onNoContent();
    }
}

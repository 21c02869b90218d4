/*
 * Persists the flight details response across recreation as protobuf bytes under one Bundle key
 * and replays it to the details view. Unlike the e-ticket, bookings and traveller view states,
 * apply makes no onNoContent call when no response is held, so with nothing restored the view
 * receives no call at all.
 */
package com.ralnotec.flights.presenter.mvpviewstate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.flight.v1.FlightDetailsResponse;
import com.ralnotec.flights.presenter.mvpview.FlightDetailsMvpLceView;
import com.ralnotec.sdk.utilities.Logger;

public class FlightDetailsViewState implements RestorableViewState<FlightDetailsMvpLceView> {

    private static final String TAG = "FlightDetailsViewState";

    private static final String KEY_FLIGHTS_DETAILS = "key_flights_details";

    private FlightDetailsResponse flightDetailsResponse;

    public void setFlightDetails(FlightDetailsResponse flightDetailsResponse) {
        this.flightDetailsResponse = flightDetailsResponse;
    }

    @Override
    public RestorableViewState<FlightDetailsMvpLceView> restoreInstanceState(final Bundle in) {
        Logger.log(TAG, "restoreInstanceState");
        if (in.containsKey(KEY_FLIGHTS_DETAILS)) {
            try {
                // The byte array is read inside the try; a parse failure is logged and the field
                // keeps its prior value.
                flightDetailsResponse = FlightDetailsResponse.parseFrom(in.getByteArray(KEY_FLIGHTS_DETAILS));
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(TAG, e);
            }
        }

        return this;
    }

    @Override
    public void saveInstanceState(@NonNull final Bundle out) {
        Logger.log(TAG, "saveInstanceState");
        // A null response writes nothing, so restore finds no key and leaves the field as it was.
        if (flightDetailsResponse != null) {
            out.putByteArray(KEY_FLIGHTS_DETAILS, flightDetailsResponse.toByteArray());
        }
    }

    @Override
    public void apply(FlightDetailsMvpLceView view, boolean retained) {
        // With a null response the view gets no call, so it keeps whatever it was already showing.
        if (flightDetailsResponse != null) {
            view.setContent(flightDetailsResponse);
        }
    }
}

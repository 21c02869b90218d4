/*
 * Keeps the traveller details response across recreation by writing its protobuf bytes to a Bundle
 * and parsing them back; apply shows the response, or the empty state when none is held.
 */
package com.ralnotec.flights.presenter.mvpviewstate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.flight.v1.FlightsTravellersDetailsResponse;
import com.ralnotec.flights.presenter.mvpview.TravellerDetailsMvpLceView;
import com.ralnotec.sdk.utilities.Logger;

public class TravellerDetailsViewState implements RestorableViewState<TravellerDetailsMvpLceView> {

    private static final String RESPONSE = "response";

    private FlightsTravellersDetailsResponse response;

    public FlightsTravellersDetailsResponse getResponse() {
        return response;
    }

    @Override
    public RestorableViewState<TravellerDetailsMvpLceView> restoreInstanceState(final Bundle in) {
        // A missing key means the response was null at save time, and the field is left as it is.
        if (in.containsKey(RESPONSE)) {
            byte[] parcelable = in.getByteArray(RESPONSE);
            try {
                // A parse error is logged and the response keeps its previous value; if that was
                // null, apply ends in onNoContent.
                response = FlightsTravellersDetailsResponse.parseFrom(parcelable);
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(e);
            }
        }
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull final Bundle out) {
        // Only a non-null response is saved, which is what makes the key check on restore
        // meaningful.
        if (response != null)
            out.putByteArray(RESPONSE, response.toByteArray());
    }

    public void setResponse(FlightsTravellersDetailsResponse response) {
        this.response = response;
    }

    @Override
    public void apply(TravellerDetailsMvpLceView view, boolean retained) {
        // Every apply ends in exactly one view call: setContent with the response, or onNoContent.
        if (response != null) {
            view.setContent(response);
        } else {
            view.onNoContent();
        }
    }
}

/*
 * Keeps the e-ticket response alive across Android state loss for the e-tickets screen. On save it
 * writes the protobuf's bytes to the Bundle; on restore it parses them back; on apply it hands the
 * response to the view. setFlightETicketResponse must have been called before saving, or nothing
 * is stored and apply shows the empty state.
 */
package com.ralnotec.flights.presenter.mvpviewstate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flights.presenter.mvpview.ETicketsMvpLceView;
import com.ralnotec.sdk.utilities.Logger;

public class ETicketsViewState implements RestorableViewState<ETicketsMvpLceView> {

    private static final String E_TICKET_RESPONSE = "e-ticket_response";

    /**
     * Public as well as reachable through the getter and setter, so any code holding this state
     * can replace the response directly.
     */
    public FlightETicketResponse flightETicketResponse;

    public FlightETicketResponse getFlightETicketResponse() {
        return flightETicketResponse;
    }

    @Override
    public RestorableViewState<ETicketsMvpLceView> restoreInstanceState(final Bundle in) {
        if (in.containsKey(E_TICKET_RESPONSE)) {
            byte[] byteArray = in.getByteArray(E_TICKET_RESPONSE);
            try {
                // A parse failure of any kind is logged and swallowed, leaving the field at its
                // previous value; if that was null, apply falls back to onNoContent.
                flightETicketResponse = FlightETicketResponse.parseFrom(byteArray);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull final Bundle out) {
        // Nothing is written for a null response, so restore later finds no key and skips parsing.
        if (flightETicketResponse != null) {
            out.putByteArray(E_TICKET_RESPONSE, flightETicketResponse.toByteArray());
        }
    }

    public void setFlightETicketResponse(FlightETicketResponse flightETicketResponse) {
        this.flightETicketResponse = flightETicketResponse;
    }

    @Override
    public void apply(ETicketsMvpLceView view, boolean retained) {
        if (flightETicketResponse != null) {
            view.setContent(flightETicketResponse);
        } else {
            view.onNoContent();
        }
    }
}

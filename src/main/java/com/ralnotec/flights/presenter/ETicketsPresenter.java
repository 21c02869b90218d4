/*
 * Loads the e-ticket for one booking through the flights API; BaseMvpLceFlightsPresenter supplies
 * the load flow around loadFromServer. The booking id is stored as text and must be set through
 * setBookingId before loadFromServer builds the request.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flight.v1.FlightETicketRequest;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.presenter.mvpview.ETicketsMvpLceView;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ETicketsPresenter extends BaseMvpLceFlightsPresenter<ETicketsMvpLceView, FlightETicketResponse> {
    private static final String TAG = ETicketsPresenter.class.getSimpleName();
    /**
     * Text form of the booking number; it stays null until setBookingId runs.
     */
    private String bookingId;
    @Inject
    public FlightsApi flightsApi;

    public ETicketsPresenter() {
    }

    @Override
    public Observable<FlightETicketResponse> loadFromServer() {
        // A protobuf builder rejects a null string, so loading before setBookingId throws.
        FlightETicketRequest flightETicketRequest = FlightETicketRequest.newBuilder().setBookingId(bookingId).build();
        return flightsApi.getETicket(flightETicketRequest);
    }

    @Override
    public void log(Object message) {
        Logger.log(TAG, message.toString());
    }

    /**
     * Example: 1024 is stored as "1024".
     */
    public void setBookingId(int bookingId) {
        this.bookingId = String.valueOf(bookingId);
    }

    @Override
    public boolean isNoContent(FlightETicketResponse data) {
        return data == null;
    }
}

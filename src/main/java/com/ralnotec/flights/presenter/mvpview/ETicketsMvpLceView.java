package com.ralnotec.flights.presenter.mvpview;

import com.ralnotec.archbase.base.MvpLceView;
import com.ralnotec.flight.v1.FlightETicketResponse;

/**
 * The e-ticket of a booking.
 */
public interface ETicketsMvpLceView extends MvpLceView {

    /** Keeps the loaded e-ticket for the share, download and cancel actions. */
    void getETicket(FlightETicketResponse flightETicketResponse);
}

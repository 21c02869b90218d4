package com.ralnotec.flights.presenter.mvpview;

import com.google.protobuf.Any;
import com.ralnotec.archbase.base.MvpLceView;

/**
 * A tab of the flight bookings.
 */
public interface FlightBookingsMvpLceView extends MvpLceView {

    /** Shows the bookings of the loaded list (a FlightBookingsResponse packed in the Any). */
    void upcomingFlightBookings(Any data);
}

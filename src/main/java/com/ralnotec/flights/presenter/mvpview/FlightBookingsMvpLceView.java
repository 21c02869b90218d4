package com.ralnotec.flights.presenter.mvpview;

import com.ralnotec.archbase.base.MvpLceView;

/**
 * A tab of the flight bookings.
 */
public interface FlightBookingsMvpLceView extends MvpLceView {
}

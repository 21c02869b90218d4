package com.ralnotec.flights.presenter.mvpview;

import com.ralnotec.archbase.base.MvpLceView;

/**
 * Flight details: the itinerary, fare breakup and error pop-ups of the chosen flights.
 */
public interface FlightDetailsMvpLceView extends MvpLceView {
}

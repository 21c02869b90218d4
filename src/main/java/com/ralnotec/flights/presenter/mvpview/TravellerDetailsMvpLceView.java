package com.ralnotec.flights.presenter.mvpview;

import com.ralnotec.archbase.base.MvpLceView;

/**
 * Traveller details: the saved travellers and contact of a booking.
 */
public interface TravellerDetailsMvpLceView extends MvpLceView {
}

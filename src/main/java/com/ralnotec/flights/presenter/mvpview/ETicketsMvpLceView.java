package com.ralnotec.flights.presenter.mvpview;

import com.ralnotec.archbase.base.MvpLceView;

/**
 * The e-ticket of a booking.
 */
public interface ETicketsMvpLceView extends MvpLceView {
}

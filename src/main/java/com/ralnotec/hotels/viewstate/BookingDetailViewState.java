package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.BookingDetailsView;

/**
 * The BookingDetail screen keeps nothing across views: a new view loads again.
 */
public class BookingDetailViewState implements ViewState<BookingDetailsView> {

    @Override
    public void apply(BookingDetailsView view, boolean retained) {
    }
}

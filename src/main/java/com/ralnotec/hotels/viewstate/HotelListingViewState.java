package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelListingView;

/**
 * The HotelListing screen keeps nothing across views: a new view loads again.
 */
public class HotelListingViewState implements ViewState<HotelListingView> {

    @Override
    public void apply(HotelListingView view, boolean retained) {
    }
}

package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelSearchView;

/**
 * The HotelSearch screen keeps nothing across views: a new view loads again.
 */
public class HotelSearchViewState implements ViewState<HotelSearchView> {

    @Override
    public void apply(HotelSearchView view, boolean retained) {
    }
}

package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelFilterView;

/**
 * The HotelFilter screen keeps nothing across views: a new view loads again.
 */
public class HotelFilterViewState implements ViewState<HotelFilterView> {

    @Override
    public void apply(HotelFilterView view, boolean retained) {
    }
}

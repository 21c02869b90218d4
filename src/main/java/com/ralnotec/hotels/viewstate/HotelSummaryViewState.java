package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelSummaryView;

/**
 * The HotelSummary screen keeps nothing across views: a new view loads again.
 */
public class HotelSummaryViewState implements ViewState<HotelSummaryView> {

    @Override
    public void apply(HotelSummaryView view, boolean retained) {
    }
}

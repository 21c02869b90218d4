package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.BaseMvpLceHotelView;

/**
 * The traveller list keeps nothing across views: a new view loads again.
 */
public class HotelTravellerViewState implements ViewState<BaseMvpLceHotelView> {

    @Override
    public void apply(BaseMvpLceHotelView view, boolean retained) {
    }
}

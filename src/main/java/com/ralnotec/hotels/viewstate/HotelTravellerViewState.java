package com.ralnotec.hotels.viewstate;

import com.gonuclei.hotels.proto.v1.message.GetTravellerProfileListResponse;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.BaseMvpLceHotelView;

/**
 * The traveller selection keeps nothing across views: a new view loads again.
 */
public class HotelTravellerViewState implements ViewState<BaseMvpLceHotelView<GetTravellerProfileListResponse>> {

    @Override
    public void apply(BaseMvpLceHotelView<GetTravellerProfileListResponse> view, boolean retained) {
    }
}

package com.ralnotec.hotels.viewstate;

import com.gonuclei.hotels.proto.v1.message.HotelsConfigResponse;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelLandingView;

/**
 * Keeps the landing's config, so a view made again shows it without a new request.
 */
public class HotelLandingViewState implements ViewState<HotelLandingView> {

    private HotelsConfigResponse hotelsConfigResponse;

    public void setHotelsConfigResponse(HotelsConfigResponse hotelsConfigResponse) {
        this.hotelsConfigResponse = hotelsConfigResponse;
    }

    @Override
    public void apply(HotelLandingView view, boolean retained) {
        if (hotelsConfigResponse != null) {
            view.updateHotelConfig(hotelsConfigResponse);
        }
    }
}

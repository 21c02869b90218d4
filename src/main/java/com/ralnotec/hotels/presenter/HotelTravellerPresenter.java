/*
 * Loads the user's saved traveller profiles through the load-content-error base. loadFromServer
 * needs no request, so a load needs no setup first. isNoContent turns a response with zero
 * profiles into the no-content state.
 */
package com.ralnotec.hotels.presenter;

import com.gonuclei.hotels.proto.v1.message.GetTravellerProfileListResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.BaseMvpLceHotelView;

import io.reactivex.Observable;

/**
 * Loads the saved travellers; none saved is no content.
 */
public class HotelTravellerPresenter
        extends BaseMvpLceHotelsPresenter<BaseMvpLceHotelView<GetTravellerProfileListResponse>, GetTravellerProfileListResponse> {

    private final HotelsApi hotelsApi;

    public HotelTravellerPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    @Override
    public Observable<GetTravellerProfileListResponse> loadFromServer() {
        return hotelsApi.getTravellerProfileList();
    }

    @Override
    public boolean isNoContent(GetTravellerProfileListResponse data) {
        return data.getTravellerProfilesCount() == 0;
    }
}

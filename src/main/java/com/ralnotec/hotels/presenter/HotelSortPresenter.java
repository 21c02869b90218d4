/*
 * Gives the sort screen its options through the load-content-error base. loadFromServer asks the
 * API for the options that fit the listing request held in a field, so setHotelListingRequest must
 * run before a load.
 */
package com.ralnotec.hotels.presenter;

import com.gonuclei.hotels.proto.v1.message.HotelListingRequest;
import com.gonuclei.hotels.proto.v1.message.HotelSortingOption;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelSortView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Loads the sort options for the listing request set last; none is no content.
 */
public class HotelSortPresenter extends BaseMvpLceHotelsPresenter<HotelSortView, List<HotelSortingOption>> {

    private final HotelsApi hotelsApi;
    private HotelListingRequest hotelListingRequest;

    public HotelSortPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    @Override
    public Observable<List<HotelSortingOption>> loadFromServer() {
        return hotelsApi.fetchHotelSortOptions(hotelListingRequest);
    }

    @Override
    public boolean isNoContent(List<HotelSortingOption> data) {
        // An empty list is no content, and a single option already counts as content.
        return data.isEmpty();
    }

    public void setHotelListingRequest(HotelListingRequest hotelListingRequest) {
        this.hotelListingRequest = hotelListingRequest;
    }
}

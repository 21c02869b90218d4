/*
 * Loads the filter options for a hotel listing through the inherited load-content-error flow.
 * loadFromServer passes the stored listing request to HotelsApi and yields a list of filter data.
 */
package com.ralnotec.hotels.presenter;

import com.gonuclei.hotels.proto.v1.message.HotelFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelListingRequest;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelFilterView;

import io.reactivex.Observable;

import java.util.List;

public class HotelFilterPresenter extends BaseMvpLceHotelsPresenter<HotelFilterView, List<HotelFilterData>> {
    private static final String TAG = HotelFilterPresenter.class.getSimpleName();

    private HotelsApi hotelsApi;
    private HotelListingRequest hotelListingRequest;

    public HotelFilterPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    @Override
    public Observable<List<HotelFilterData>> loadFromServer() {
        // setHotelListingRequest must run before loading, because the stored request is sent as
        // is.
        return hotelsApi.fetchHotelFilterItems(hotelListingRequest);
    }

    @Override
    public boolean isNoContent(List<HotelFilterData> data) {
        // An empty list still counts as content.
        return false;
    }

    public void setHotelListingRequest(HotelListingRequest hotelListingRequest) {
        this.hotelListingRequest = hotelListingRequest;
    }
}

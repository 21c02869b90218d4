/*
 * Serves the listing screen through the load-content-error base. loadFromServer sends the request
 * held in a field, which is null until setHotelListingRequest runs, so the request is set before a
 * load. isNoContent judges the answer. Searches are saved through RecentHotelSearches, which uses
 * the presenter's compositeDisposable.
 */
package com.ralnotec.hotels.presenter;

import com.gonuclei.hotels.proto.v1.message.HotelListingRequest;
import com.gonuclei.hotels.proto.v1.message.HotelListingResponse;
import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.view.HotelListingView;

import io.reactivex.Observable;

/**
 * Loads the hotels of the listing request set last; a listing without hotels is no content. Keeps
 * each search run among the recent ones.
 */
public class HotelListPresenter extends BaseMvpLceHotelsPresenter<HotelListingView, HotelListingResponse> {

    private final HotelsApi hotelsApi;
    private final HotelDataSource hotelDataSource;
    /**
     * Each call to setHotelListingRequest replaces this request, and a later load sends only the
     * newest one.
     */
    private HotelListingRequest hotelListingRequest;

    public HotelListPresenter(HotelsApi hotelsApi, HotelDataSource hotelDataSource) {
        this.hotelsApi = hotelsApi;
        this.hotelDataSource = hotelDataSource;
    }

    @Override
    public Observable<HotelListingResponse> loadFromServer() {
        return hotelsApi.fetchHotelSearchListing(hotelListingRequest);
    }

    @Override
    public boolean isNoContent(HotelListingResponse data) {
        // Only the hotel rows are counted, so a search with zero matching hotels is no content.
        return data.getHotelListingDataCount() == 0;
    }

    public void setHotelListingRequest(HotelListingRequest hotelListingRequest) {
        this.hotelListingRequest = hotelListingRequest;
    }

    public void saveHotelSearchInDB(HotelSearch hotelSearch) {
        // The save's subscription joins the shared compositeDisposable with the presenter's other
        // subscriptions.
        RecentHotelSearches.save(hotelDataSource, hotelSearch, compositeDisposable);
    }
}

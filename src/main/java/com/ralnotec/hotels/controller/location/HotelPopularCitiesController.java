/*
 * Supplies the popular-cities list for the hotel picker. It asks the hotels API for suggested
 * locations with an empty query, turns each result into a CalendarRequest.Location with icon id 1,
 * and hands the list to the base class for display; a tap is passed back through the base class
 * callback. mHotelsApi stays null until intializeDagger runs.
 */
package com.ralnotec.hotels.controller.location;

import android.content.Context;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocation;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocationRequest;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocationResponse;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSuggestedCitiesController;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HotelPopularCitiesController extends BaseSuggestedCitiesController<SuggestedLocationResponse> {
    private static final String TAG = HotelPopularCitiesController.class.getSimpleName();

    @Inject
    public HotelsApi mHotelsApi;

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public String getHeaderText() {
        return getResources().getString(R.string.hotel_popular_cities_header);
    }

    @Override
    public Observable<SuggestedLocationResponse> getSuggestedCitiesObservable() {
        com.gonuclei.hotels.proto.v1.message.SuggestedLocationRequest.Builder requestBuilder = com.gonuclei.hotels.proto.v1.message.SuggestedLocationRequest.newBuilder();
        // An empty query, where the parent's search sends the typed text to the same endpoint.
        requestBuilder.setQuery("");
        SuggestedLocationRequest request = requestBuilder.build();
        return mHotelsApi.fetchSuggestedLocation(request);
    }


    @Override
    public void intializeDagger() {
        HotelsApplication.getInstance().getComponent().inject(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuggestedCitiesFailure(Throwable throwable) {
        Logger.log(TAG, throwable.getMessage());
    }

    @Override
    public void onSuggestedItemClick(CalendarRequest.Location location) {
        triggerRecentSearchesClickCallback(location);
    }


    /**
     * Each entry gets icon id 1, country code IN and its coordinates but no place id; with
     * non-zero coordinates a tap is stored directly without a place-details fetch.
     */
    @Override
    public void onSuggestedCitiesSuccess(SuggestedLocationResponse response) {
        List<CalendarRequest.Location> locationList = new ArrayList<>();
        for (SuggestedLocation suggestedLocation : response.getSuggestedLocationList()) {
            CalendarRequest.Location location = new CalendarRequest.Location();
            location.iconId = 1;
            location.cityName = suggestedLocation.getTitle();
            location.countryCode = "IN";
            location.subTitle = suggestedLocation.getSubTitle();
            location.isIconInvisible = false;
            location.lat = suggestedLocation.getLatitude();
            location.lon = suggestedLocation.getLongitude();
            locationList.add(location);
        }

        // An empty response still updates the UI, with an empty list.
        super.updateUiWithData(locationList);

    }

}

/*
 * Loads and shows suggested airports for the flights location picker. The constructor reads the
 * CalendarRequest from the bundle. getSuggestedCitiesObservable then picks the API call by
 * category, and the success callback turns each returned Airport into a location row for the UI.
 * Dagger injection happens in intializeDagger, so flightsApi is only set once the base class calls
 * it.
 */
package com.ralnotec.flights.view.location;

import android.content.Context;
import android.os.Bundle;

import com.ralnotec.flight.v1.Airport;
import com.ralnotec.flight.v1.AirportSuggestionsRequest;
import com.ralnotec.flight.v1.AirportSuggestionsResponse;
import com.ralnotec.flights.R;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSuggestedCitiesController;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FlightsSuggestedCitiesController extends
        BaseSuggestedCitiesController<AirportSuggestionsResponse> {
    private static final String TAG = FlightsSuggestedCitiesController.class.getSimpleName();

    @Inject
    public FlightsApi flightsApi;
    private CalendarRequest calendarRequest;
    private Bundle bundle;

    public FlightsSuggestedCitiesController(Bundle bundle) {
        this.bundle = bundle;
        if (bundle != null)
            calendarRequest = (CalendarRequest) bundle.getSerializable("calenderRequest");
    }

    @Override
    public void intializeDagger() {
        FlightsApplication.getInstance().component().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable getSuggestedCitiesObservable() {
        // Both requests use the same fixed coordinates. Any category other than 12 asks for
        // popular cities from the chosen source, so calendarRequest.source must already be set.
        if (12 == calendarRequest.category) {
            AirportSuggestionsRequest request = AirportSuggestionsRequest.newBuilder()
                    .setLatitude(28.7041)
                    .setLongitude(77.1025)
                    .build();
            return flightsApi.getSuggestedCities(request);
        } else {
            AirportSuggestionsRequest request = AirportSuggestionsRequest.newBuilder()
                    .setLatitude(28.7041)
                    .setLongitude(77.1025)
                    .setSrcCode(calendarRequest.source.placeId)
                    .build();
            return flightsApi.getPopularCities(request);
        }
    }

    @Override
    public void onSuggestedCitiesSuccess(AirportSuggestionsResponse airportSuggestionsResponse) {
        List<Airport> airports = airportSuggestionsResponse.getAirportListList();
        List<CalendarRequest.Location> suggestedCitiesLocationData = new ArrayList<>();
        // Each airport becomes a visible row with icon id 5. The subtitle joins code and name with
        // a dash, so code "ABC" and name "Alpha" give "ABC-Alpha", and placeId keeps the bare
        // code.
        for (Airport airport : airports) {
            CalendarRequest.Location airportLocationData = new CalendarRequest.Location();
            airportLocationData.iconId = 5;
            airportLocationData.cityName = airport.getCity();
            airportLocationData.countryCode = airport.getCountryCode();
            airportLocationData.subTitle = airport.getIataCode().concat("-")
                    .concat(airport.getName());
            airportLocationData.placeId = airport.getIataCode();
            airportLocationData.isIconInvisible = false;
            suggestedCitiesLocationData.add(airportLocationData);
        }
        super.updateUiWithData(suggestedCitiesLocationData);
    }

    @Override
    public void onSuggestedCitiesFailure(Throwable throwable) {
        // On failure only the message is logged and the progress dialog hidden; the list is not
        // updated.
        Logger.log(TAG, throwable.getMessage());
        hideProgressDialog();
    }

    @Override
    public void onSuggestedItemClick(CalendarRequest.Location location) {
        // Uses the base recent-search callback, so a suggested pick reaches the parent through the
        // same click route.
        triggerRecentSearchesClickCallback(location);
    }

    @Override
    public String getHeaderText() {
        // The header follows the same category split as the API call: suggested for 12, popular
        // otherwise.
        if (12 == calendarRequest.category) {
            return getResources().getString(R.string.nu_suggested_cities);
        } else {
            return getResources().getString(R.string.nu_popular_cities);
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}

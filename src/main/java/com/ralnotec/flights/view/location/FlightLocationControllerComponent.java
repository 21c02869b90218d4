/*
 * Runs the flights airport picker screen and turns the user's choice into an updated
 * CalendarRequest. A pick from recent searches, search results or suggested cities goes through
 * onItemClickResult, and a GPS fix goes through getNearByAirport and then
 * returnAirportDataToCallingActivity. Either way the chosen location is serialized and saved under
 * its IATA code plus the category id, then written into the request's source or destination
 * depending on calendarRequest.category. When the pick does not repeat the other end of the route,
 * the updated request goes out on calendarRequestPublishSubject. A back press from the picker is
 * reported on handleBackSubject.
 */
package com.ralnotec.flights.view.location;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flight.v1.Airport;
import com.ralnotec.flight.v1.AirportSearchRequest;
import com.ralnotec.flight.v1.AirportSuggestionsRequest;
import com.ralnotec.flight.v1.AirportSuggestionsResponse;
import com.ralnotec.flight.v1.NearByAirportResponse;
import com.ralnotec.flights.R;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.flights.view.activity.FlightLandingActivity;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.locationpicker.controller.BaseLocationComponentController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseRecentSearchesController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSearchResultController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSuggestedCitiesController;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FlightLocationControllerComponent
        extends BaseLocationComponentController<AirportSuggestionsResponse, AirportSuggestionsResponse> {
    /**
     * Bundle key under which FlightsSuggestedCitiesController looks up the CalendarRequest.
     */
    public static final String CALENDER_REQUEST = "calenderRequest";
    private static final String TAG = FlightLocationControllerComponent.class.getSimpleName();
    /**
     * Request being edited; it is read from the bundle in onCreateView and then changed in place
     * by every selection path. Most methods here read its category without a null check, so it
     * must be set before they run.
     */
    private CalendarRequest calendarRequest;
    /**
     * Emits the updated request once an airport has been accepted; subscribers obtain it via
     * getCalendarRequestPublishSubject.
     */
    private PublishSubject<CalendarRequest> calendarRequestPublishSubject = PublishSubject.create();
    private PublishSubject<Boolean> handleBackSubject = PublishSubject.create();

    @Inject
    public FlightsApi flightsApi;
    private FlightLandingActivity activity;
    private Bundle bundle;


    public FlightLocationControllerComponent(Bundle args) {
        super(args);
        bundle = args;
        // Injection happens in the constructor, so flightsApi is set before any search or GPS call
        // can use it.
        FlightsApplication.getInstance().component().inject(this);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The request is read just before the base class builds the view, so the child controllers
        // created during view setup can see it.
        if (bundle != null)
            calendarRequest = (CalendarRequest) bundle.getSerializable("calender_request");
        return super.onCreateView(inflater, container);
    }

    @Override
    public void setGpsLayoutElements() {
        ivLocationRight.setVisibility(View.GONE);
        ivLocationLeft.setVisibility(View.VISIBLE);
        tvLocationTitle.setText(getString(R.string.nu_my_location));
    }

    @Override
    public BaseRecentSearchesController getRecentSearchesControllerInstance() {
        return new FlightsRecentSearchController();
    }

    @Override
    public int getCategoryId() {
        return 7;
    }

    @Override
    public BaseSearchResultController<AirportSuggestionsResponse> getSearchResultControllerInstance() {
        return new SearchResultController();
    }

    /**
     * Hands the current request to the suggested cities controller under CALENDER_REQUEST, the key
     * its constructor reads, so it can choose between suggested and popular cities.
     */
    @Override
    public BaseSuggestedCitiesController getSuggestedCitiesControllerInstance() {
        Bundle b = new Bundle();
        b.putSerializable(CALENDER_REQUEST, calendarRequest);
        return new FlightsSuggestedCitiesController(b);
    }

    @Override
    public int getCategoryMinSearchCharLimit() {
        return 2;
    }

    /**
     * Category 12 gets the departure-city hint; every other category gets the destination hint.
     */
    @Override
    public String getSearchBarHintText() {
        if (12 == calendarRequest.category)
            return getString(R.string.nu_enter_departure_city);
        else
            return getString(R.string.nu_destination_city);
    }

    /**
     * Builds an AirportSearchRequest from the typed text and returns the API observable
     * unsubscribed, leaving subscription to the caller.
     */
    @Override
    public Observable getSearchResultsObservable(String strCitySearched) {
        AirportSearchRequest request = AirportSearchRequest.newBuilder()
                .setSearchText(strCitySearched)
                .build();
        return flightsApi.getAirportSearchResults(request);
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    /**
     * Recent, search-result and suggested picks all go through onItemClickResult with icon id 2,
     * so they are stored and validated the same way.
     */
    @Override
    public void onRecentSearchItemClick(CalendarRequest.Location location, String query) {
        onItemClickResult(location, 2);
    }

    @Override
    public void onRecentSearchItemClickError(Throwable throwable, String query) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public void onSearchResultItemClick(CalendarRequest.Location data, String operationTag) {
        onItemClickResult(data, 2);
    }

    @Override
    public void onSearchResultItemClickError(Throwable throwable, String operationTag) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public void onSuggestedCityItemClick(CalendarRequest.Location location, String query) {
        onItemClickResult(location, 2);
    }

    @Override
    public void onSuggestedCityItemClickError(Throwable throwable, String query) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public void onGpsLocationSuccess(Location location) {
        Logger.log("BaseLocationController",
                "getNearByAirport api called");
        // The category is passed along and later comes back as requestCode, which picks the source
        // or destination error message.
        getNearByAirport(location, calendarRequest.category);
    }

    @Override
    public void handleLocationPickerBack() {
        handleBackSubject.onNext(true);
    }

    @Override
    public void onGpsLocationFailure(Throwable e) {
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the keyboard before handling the response, which may publish the request and leave the
     * screen.
     */
    private void handleNearByAirportResponse(int requestCode, NearByAirportResponse airportResponse)
            throws Exception {
        hideSoftKeyboard(getActivity());
        returnAirportDataToCallingActivity(airportResponse, "gps", requestCode);
    }

    private CalendarRequest.Location getAirportDataLocation(Airport airport) {
        CalendarRequest.Location airportLocationData = new CalendarRequest.Location();
        airportLocationData.cityName = airport.getCity();
        airportLocationData.subTitle = airport.getIataCode();
        airportLocationData.countryCode = airport.getCountryCode();
        return airportLocationData;
    }

    /**
     * Sends the GPS coordinates to the nearby-airport API. Work runs on the io scheduler and
     * results arrive on the main thread for UI calls. throttleFirst drops any further emissions
     * within one second of an accepted one. The subscription is added to compositeDisposable. A
     * failure shows the error message as a toast and logs it, leaving the request unchanged.
     */
    private void getNearByAirport(Location location, int category) {
        AirportSuggestionsRequest request = AirportSuggestionsRequest.newBuilder()
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .build();
        compositeDisposable.add(flightsApi.getNearByAirport(request)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    handleNearByAirportResponse(category, resp);
                }, e -> {
                    NucleiApplication.getInstance().showToast(e.getMessage());
                    Logger.log(TAG, e.getMessage());
                    Logger.log("BaseLocationController", e.getMessage());
                }));
    }

    /**
     * Method to check that source and destination airports are not the same.
     */
    private boolean isSelectedAirportValid(String newPlaceId) {
        // For category 12 the new code is checked against the destination, and for 13 against the
        // source, with case ignored. For example, a destination placeId of "abc" rejects a new
        // code "ABC". A missing opposite end, or any other category, always passes.
        switch (calendarRequest.category) {
            case 12:
                return null == calendarRequest.destination
                        || !calendarRequest.destination.placeId.equalsIgnoreCase(newPlaceId);
            case 13:
                return null == calendarRequest.source || !calendarRequest.source.placeId
                        .equalsIgnoreCase(newPlaceId);
            default:
                return true;
        }
    }

    /**
     * Method to return {@link CalendarRequest.Location}
     * which is selected either from recent/popular/suggested airports.
     */
    private void onItemClickResult(final CalendarRequest.Location airportDataLocation, int iconId) {
        // The airport's IATA code is taken from placeId, not subTitle, so that code becomes both
        // the stored key and the value checked in isSelectedAirportValid.
        final Airport airportSrc = Airport.newBuilder()
                .setCity(airportDataLocation.cityName)
                .setIataCode(airportDataLocation.placeId)
                .setCountryCode(airportDataLocation.countryCode)
                .build();
        airportDataLocation.isIconInvisible = false;
        airportDataLocation.iconId = iconId;
        // If serialization throws, the error is logged and objByteArr stays null, which is what
        // updateCityInDB then receives.
        byte[] objByteArr = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(airportDataLocation);
            objByteArr = byteOut.toByteArray();
        } catch (IOException e) {
            Logger.logException(TAG, e);
        }
        // The storage key is the IATA code with the category id appended; placeId "XYZ" gives
        // "XYZ7".
        updateCityInDB(objByteArr, airportSrc.getIataCode() + getCategoryId());
        // The request is changed before validation, so a rejected pick still stays in source or
        // destination; only publishing and navigation wait for the check.
        if (12 == calendarRequest.category) {
            calendarRequest.source = airportDataLocation;
        } else {
            calendarRequest.destination = airportDataLocation;
        }
        if (isSelectedAirportValid(airportSrc.getIataCode())) {
            hideKeyBoard();
            handleBack();
            calendarRequestPublishSubject.onNext(calendarRequest);
        } else if (12 == calendarRequest.category) {
            showErrorMsg(R.string.nu_flights_location_picker_error_source);
        } else {
            showErrorMsg(R.string.nu_flights_location_picker_error_destination);
        }
    }

    /**
     * Method to return {@link CalendarRequest.Location} which is selected from near-by airport.
     */
    private void returnAirportDataToCallingActivity(NearByAirportResponse airportResponse,
                                                    String source, int requestCode) {
        Logger.log("BaseLocationController", "getNearByAirport api response");
        // Only the first airport in the list is used. An empty list skips storage and validation,
        // and the request is then published unchanged and the screen closes.
        if (airportResponse.getAirportListCount() > 0) {
            Airport airport = airportResponse.getAirportList(0);
            if (airport.getName() == null
                    || airport.getIataCode() == null
                    || airport.getCity() == null) {
                return;
            } else if (isSelectedAirportValid(airport.getIataCode())) {
                // The stored copy gets icon id 2, while the copy placed into the request below is
                // built separately with 0.
                CalendarRequest.Location airportDataLocation = FlightUtil.convertAirportToLocationData(airport,
                        2);
                byte[] objByteArr = null;
                try {
                    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                    ObjectOutputStream out = new ObjectOutputStream(byteOut);
                    out.writeObject(airportDataLocation);
                    objByteArr = byteOut.toByteArray();
                } catch (IOException e) {
                    Logger.logException(TAG, e);
                }
                updateCityInDB(objByteArr, airport.getIataCode() + getCategoryId());
                switch (calendarRequest.category) {
                    case 12:
                        calendarRequest.source = FlightUtil
                                .convertAirportToLocationData(airport,
                                        0);
                        break;
                    case 13:
                        calendarRequest.destination = FlightUtil.convertAirportToLocationData(
                                airport,
                                0);
                        break;
                    // Any category other than 12 or 13 stores the city but leaves the request's
                    // source and destination as they are.
                    default:
                        //do nothing
                }
            } else {
                if (12 == requestCode) {
                    showErrorMsg(R.string.nu_flights_location_picker_error_source);
                } else {
                    showErrorMsg(R.string.nu_flights_location_picker_error_destination);
                }
                // Returning here skips publishing and navigation, so the user stays on the picker
                // after seeing the error.
                return;
            }
        }
        calendarRequestPublishSubject.onNext(calendarRequest);
        getRouter().handleBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean handleBack() {
        // The keyboard is hidden before the base back handling runs, which may leave the screen.
        hideKeyBoard();
        return super.handleBack();
    }

    @Override
    public void onControllerViewInitialized(View view) {
        super.onControllerViewInitialized(view);
    }

    public PublishSubject<CalendarRequest> getCalendarRequestPublishSubject() {
        return calendarRequestPublishSubject;
    }

    public PublishSubject<Boolean> getHandleBackSubject() {
        return handleBackSubject;
    }
}

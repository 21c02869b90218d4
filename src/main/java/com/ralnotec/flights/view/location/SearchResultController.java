package com.ralnotec.flights.view.location;

import com.ralnotec.flight.v1.Airport;
import com.ralnotec.flight.v1.AirportSuggestionsResponse;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.sdk.base.locationpicker.adapter.SearchResultAdapter;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSearchResultController;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The airports that match what the user typed in the flights location picker; a tapped one goes
 * back to the picker, which checks and returns it.
 */
public class SearchResultController extends BaseSearchResultController<AirportSuggestionsResponse> {

    private static final String TAG = SearchResultController.class.getSimpleName();

    @Override
    public SearchResultAdapter getAdapter() {
        return new SearchResultAdapter();
    }

    @Override
    public void onSearchResultClick(CalendarRequest.Location location) {
        triggerSearchResultClickCallback(location);
    }

    @Override
    public void onSearchResultSuccess(AirportSuggestionsResponse response) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        for (Airport airport : response.getAirportListList()) {
            // Icon 5, as the suggested cities show theirs.
            locations.add(FlightUtil.convertAirportToLocationData(airport, 5));
        }
        super.updateUiWithData(locations);
    }

    @Override
    public void onSearchResultFailure(Throwable throwable) {
        // A failure empties the list instead of leaving earlier results on screen.
        super.updateUiWithData(new ArrayList<>());
        Logger.log(TAG, throwable.getMessage());
    }
}

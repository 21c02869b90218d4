/*
 * Shows recent flight searches in the location picker. Stored RecentSearch rows are converted to
 * locations and handed to the adapter. A click is passed back through the base callback, which the
 * parent controller receives as onRecentSearchItemClick.
 */
package com.ralnotec.flights.view.location;

import android.content.Context;

import com.ralnotec.sdk.base.locationpicker.controller.BaseRecentSearchesController;
import com.ralnotec.sdk.base.locationpicker.locationpickerutil.LocationPickerUtil;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightsRecentSearchController extends BaseRecentSearchesController {
    private static final String TAG = FlightsRecentSearchController.class.getSimpleName();
    private static final int fetchNumberOfRows = 3;

    @Override
    public void onRecentSearchesSuccess(List<RecentSearch> recentSearches) {
        List<CalendarRequest.Location> recentSearchesLocationData = new ArrayList<>();
        // Null or empty results still call updateAdapterDataSet, with an empty list, so old
        // entries are replaced rather than left in place.
        if (!BasicUtils.isNullOrEmpty(recentSearches)) {
            List<CalendarRequest.Location> flightsDataLocations;
            flightsDataLocations = LocationPickerUtil.transformDataToLocationData(recentSearches);
            recentSearchesLocationData.addAll(flightsDataLocations);
        }
        updateAdapterDataSet(recentSearchesLocationData);
    }

    @Override
    public int getCategoryId() {
        // Same category id as FlightLocationControllerComponent, which also uses it to build the
        // storage keys.
        return 7;
    }

    @Override
    public void onRecentSearchesFailure(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public void onRecentSearchClick(CalendarRequest.Location location) {
        triggerRecentSearchesClickCallback(location);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

}

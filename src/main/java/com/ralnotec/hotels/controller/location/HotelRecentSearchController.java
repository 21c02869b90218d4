/*
 * Feeds the shared recent-searches list with hotel places. The base class loads the saved searches
 * for getCategoryId. This class turns a result into locations, logs a failure, and passes a tapped
 * location back through the base callback.
 */
package com.ralnotec.hotels.controller.location;

import android.content.Context;

import com.ralnotec.sdk.base.locationpicker.controller.BaseRecentSearchesController;
import com.ralnotec.sdk.base.locationpicker.locationpickerutil.LocationPickerUtil;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the places picked before for hotels (category 17) in the location picker.
 */
public class HotelRecentSearchController extends BaseRecentSearchesController {
    private static final String TAG = HotelRecentSearchController.class.getSimpleName();

    @Override
    public void onRecentSearchesSuccess(List<RecentSearch> recentSearches) {
        List<CalendarRequest.Location> locations = new ArrayList<>();
        // Null or empty results still reach updateAdapterDataSet as an empty list, which clears
        // what was shown.
        if (!BasicUtils.isNullOrEmpty(recentSearches)) {
            locations.addAll(LocationPickerUtil.transformDataToLocationData(recentSearches));
        }
        updateAdapterDataSet(locations);
    }

    @Override
    public int getCategoryId() {
        // the category HotelLocationControllerComponent saves the picked places under
        return 17;
    }

    @Override
    public void onRecentSearchesFailure(Throwable throwable) {
        // A failure is only logged; the list keeps whatever it showed before.
        Logger.logException(TAG, throwable);
    }

    @Override
    public void onRecentSearchClick(CalendarRequest.Location location) {
        triggerRecentSearchesClickCallback(location);
    }

    @Override
    public Context getContext() {
        // Conductor returns null here while the controller is not attached to an activity.
        return getActivity();
    }
}

/*
 * On each view initialization, reads up to five of the category's recent places on an IO thread
 * and hands the RecentSearch rows to the vertical on the main thread. updateAdapterDataSet shows
 * places and triggerRecentSearchesClickCallback passes a pick to the picker. Nothing here calls
 * either one, so the vertical does.
 */
package com.ralnotec.sdk.base.locationpicker.controller;

import android.content.Context;
import android.view.View;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.db.RecentSearchRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** The places last picked in a vertical's location picker, read from the device. */
public abstract class BaseRecentSearchesController extends BaseLocationListController {
    /**
     * This caps how many places the query reads.
     */
    private static final int RECENT_COUNT = 5;

    public abstract int getCategoryId();

    public abstract Context getContext();

    public abstract void onRecentSearchesSuccess(List<RecentSearch> recentSearches);

    public abstract void onRecentSearchesFailure(Throwable throwable);

    public abstract void onRecentSearchClick(CalendarRequest.Location location);

    @Override
    void onLocationTapped(CalendarRequest.Location location) {
        onRecentSearchClick(location);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Super runs first so the adapter exists before any query result can be shown.
        super.onControllerViewInitialized(view);
        // The query is held in the shared container, so leaving the view before it finishes drops
        // its result.
        compositeDisposable.add(new RecentSearchRepository(getContext()).getRecentPlaces(getCategoryId(), RECENT_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecentSearchesSuccess, this::onRecentSearchesFailure));
    }

    /** Shows the places (the header only when there are some). */
    public void updateAdapterDataSet(List<CalendarRequest.Location> locations) {
        // For example, zero places give null and hide the header, while two places show the
        // nu_location_recent string.
        setHeader(locations.isEmpty() ? null : getString(R.string.nu_location_recent));
        showLocations(locations);
    }

    /** Hands a picked place to the picker. */
    public void triggerRecentSearchesClickCallback(CalendarRequest.Location location) {
        emitLocation(location);
    }
}

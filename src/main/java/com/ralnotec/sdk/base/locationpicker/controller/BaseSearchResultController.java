/*
 * Runs one search at a time. search() disposes the previous subscription, shows progress and
 * subscribes on an IO thread, delivering the answer to onSearchResultSuccess on the main thread.
 * Progress ends only through updateUiWithData or on an error. Taps go to onSearchResultClick, and
 * triggerSearchResultClickCallback passes a pick on to the picker.
 */
package com.ralnotec.sdk.base.locationpicker.controller;

import com.ralnotec.sdk.base.locationpicker.adapter.SearchResultAdapter;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** The places matching what the user typed, from the vertical's search; a new search drops the last. */
public abstract class BaseSearchResultController<T> extends BaseLocationListController {
    /**
     * This holds only the latest search; the same subscription is also held by
     * compositeDisposable.
     */
    private Disposable search;

    public abstract SearchResultAdapter getAdapter();

    public abstract void onSearchResultClick(CalendarRequest.Location location);

    public abstract void onSearchResultSuccess(T response);

    public abstract void onSearchResultFailure(Throwable throwable);

    @Override
    SearchResultAdapter createAdapter() {
        // The vertical supplies the adapter, which is requested on each view initialization.
        return getAdapter();
    }

    @Override
    void onLocationTapped(CalendarRequest.Location location) {
        onSearchResultClick(location);
    }

    /** Runs a search and shows its answer. */
    void search(Observable<T> results) {
        if (search != null) {
            // Disposing the old search drops its late answer, so a slower earlier search cannot
            // overwrite newer results.
            search.dispose();
        }
        showProgress(true);
        // Success leaves the progress view visible until updateUiWithData shows the places.
        search = results.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchResultSuccess, error -> {
                    // On error no data will follow, so the progress view is hidden here.
                    showProgress(false);
                    onSearchResultFailure(error);
                });
        // Adding it to the shared container means leaving the view also stops a running search.
        compositeDisposable.add(search);
    }

    public void updateUiWithData(List<CalendarRequest.Location> locations) {
        showLocations(locations);
    }

    /** Hands a picked place to the picker. */
    public void triggerSearchResultClickCallback(CalendarRequest.Location location) {
        emitLocation(location);
    }
}

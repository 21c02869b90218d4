/*
 * Loads a vertical's suggested places once the controller's view is ready and shows them in the
 * inherited location list. onControllerViewInitialized sets the header, runs the subclass's
 * injection and shows progress. It then subscribes on an io thread and delivers on the main
 * thread, to onSuggestedCitiesSuccess or, after hiding progress, to onSuggestedCitiesFailure. The
 * subclass turns its response into locations through updateUiWithData and must call
 * hideProgressDialog itself on success. A tapped row reaches onSuggestedItemClick.
 */
package com.ralnotec.sdk.base.locationpicker.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnotec.sdk.calendar.model.CalendarRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** The places a vertical suggests before the user types (e.g. popular cities), from its back end. */
public abstract class BaseSuggestedCitiesController<S> extends BaseLocationListController {

    public BaseSuggestedCitiesController() {
        super();
    }

    public BaseSuggestedCitiesController(@Nullable Bundle args) {
        super(args);
    }

    public abstract Context getContext();

    public abstract String getHeaderText();

    /** Sets up the vertical's injection, before the suggestions are asked for. */
    public abstract void intializeDagger();

    public abstract Observable<S> getSuggestedCitiesObservable();

    public abstract void onSuggestedCitiesSuccess(S response);

    public abstract void onSuggestedCitiesFailure(Throwable throwable);

    public abstract void onSuggestedItemClick(CalendarRequest.Location location);

    @Override
    void onLocationTapped(CalendarRequest.Location location) {
        // Taps from the inherited list are passed straight to the subclass's handler.
        onSuggestedItemClick(location);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        super.onControllerViewInitialized(view);
        setHeader(getHeaderText());
        // Injection runs before getSuggestedCitiesObservable is called, so the observable can rely
        // on what was injected.
        intializeDagger();
        showProgress(true);
        // The subscription is held in the shared compositeDisposable. Only the error path hides
        // progress here; success leaves the loader showing.
        compositeDisposable.add(getSuggestedCitiesObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuggestedCitiesSuccess, error -> {
                    showProgress(false);
                    onSuggestedCitiesFailure(error);
                }));
    }

    public void updateUiWithData(List<CalendarRequest.Location> locations) {
        showLocations(locations);
    }

    /** Hands a picked place to the picker. */
    public void triggerRecentSearchesClickCallback(CalendarRequest.Location location) {
        emitLocation(location);
    }

    /** Hides the list's loading indicator. */
    public void hideProgressDialog() {
        showProgress(false);
    }
}

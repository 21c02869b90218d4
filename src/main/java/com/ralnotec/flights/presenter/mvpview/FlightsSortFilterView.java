package com.ralnotec.flights.presenter.mvpview;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface FlightsSortFilterView extends MvpView {

    void onFailedToLoadFilters(Throwable e);

    void onSortFiltersFetchedSuccess();

    void populateSortFiltersOnUi();

    /**
     * Takes no argument, so the view alone chooses the message text.
     */
    void toastMsg();

    // Nothing calls it; the sort and filter screen has no filter icon to reset.
    default void resetFilterIcon() {
    }
}

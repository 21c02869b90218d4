package com.ralnotec.flights.view.listener;

import com.ralnotec.flights.model.FlightSortFilterDataModel;

/** The listing that the sort and filter screens report to. */
public interface ISortFilterListener {

    int getTotalSortAndFilters();

    void retryApiCall();

    void setAppliedSortFilterData(FlightSortFilterDataModel appliedSortFilterData);

    void setDefaultSortFilterData(FlightSortFilterDataModel filterDefaultData);

    void setTotalSortAndFiltersCount(int totalFilterApplied);
}

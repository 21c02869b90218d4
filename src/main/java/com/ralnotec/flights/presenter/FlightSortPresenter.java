/*
 * Passes flightsApi to BaseSortFilterPresenter and adds no behaviour of its own.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

public class FlightSortPresenter extends BaseSortFilterPresenter {

    public FlightSortPresenter(FlightsApi flightsApi) {
        super(flightsApi);
    }


}

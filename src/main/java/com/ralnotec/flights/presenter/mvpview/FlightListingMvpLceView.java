package com.ralnotec.flights.presenter.mvpview;

import com.ralnotec.archbase.base.MvpLceView;
import com.ralnotec.flight.v1.FlightListSortFilterResponseV2;
import com.ralnotec.flight.v1.FlightListingResponse;

/**
 * The flight listing: the search's flights and the sort and filter groups they offer.
 */
public interface FlightListingMvpLceView extends MvpLceView {

    void launchInOneWayMode(FlightListingResponse data);

    void sortFilterResponse(FlightListSortFilterResponseV2 response);
}

package com.ralnotec.flights.presenter.mvpview;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.flight.v1.ConfigResponse;
import com.ralnotec.flight.v1.NearByAirportResponse;

import java.util.List;

public interface FlightSerchBoxView extends MvpView {

    // Each view of the search box takes only what it shows: the search box the config, the recent
    // searches their list.
    default void getNearbyAirportResponse(NearByAirportResponse response) {
    }

    /**
     * Recent searches arrive as a list of raw byte arrays, not parsed models.
     */
    default void onRecentSerchesData(List<byte[]> nearByAirportResponse) {
    }

    default void onConfigResponse(ConfigResponse configResponse) {
    }
}

package com.ralnotec.flights.presenter.mvpview;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.flight.v1.ConfigResponse;
import com.ralnotec.flight.v1.NearByAirportResponse;

import java.util.List;

public interface FlightSerchBoxView extends MvpView {

    void getNearbyAirportResponse(NearByAirportResponse response);

    /**
     * Recent searches arrive as a list of raw byte arrays, not parsed models.
     */
    void onRecentSerchesData(List<byte[]> nearByAirportResponse);

    void onConfigResponse(ConfigResponse configResponse);
}

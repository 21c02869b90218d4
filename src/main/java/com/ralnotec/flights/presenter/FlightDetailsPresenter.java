/*
 * Loads full details for a chosen flight through the flights API. setFlightDetailsRequest must run
 * first to build the request from partner and segment ids. loadFromServer then returns the API
 * observable, or null if no request has been built. A response can also be stored with
 * setFlightDetails and read back with getFlightDetailsInfo; the load path does not set it.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flight.v1.FlightDetailsRequest;
import com.ralnotec.flight.v1.FlightDetailsResponse;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.model.FlightDetailRequestModel;
import com.ralnotec.flights.presenter.mvpview.FlightDetailsMvpLceView;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FlightDetailsPresenter extends BaseMvpLceFlightsPresenter<FlightDetailsMvpLceView, FlightDetailsResponse> {
    /**
     * Written only by setFlightDetails.
     */
    private FlightDetailsResponse flightDetailsResponse;
    private FlightDetailsRequest flightDetailsRequest;
    @Inject
    public FlightsApi flightsApi;

    @Inject
    public FlightDetailsPresenter() {
    }

    /**
     * Returns null instead of an observable when no request has been built; the log line is
     * written in both cases.
     */
    private Observable<FlightDetailsResponse> getFlightDetailsObservable() {
        Logger.log("FlightDetailsApi", "FlightDetails Api  called");
        if (flightDetailsRequest != null) {
            return flightsApi.getFlightDetails(flightDetailsRequest);
        }
        return null;
    }

    public FlightDetailsResponse getFlightDetailsInfo() {
        return flightDetailsResponse;
    }

    @Override
    public Observable<FlightDetailsResponse> loadFromServer() {
        return getFlightDetailsObservable();
    }

    public void setFlightDetails(FlightDetailsResponse flightDetailsResponse) {
        this.flightDetailsResponse = flightDetailsResponse;
    }

    /**
     * Each id is copied only when present, so absent ids keep the protobuf default. partnerId is
     * checked through FlightUtil.isNonNull, while the segment ids use a plain null check. Example:
     * a set onward id and a null return id give a request with only onwardSegmentId and, if
     * present, partnerId.
     */
    public void setFlightDetailsRequest(FlightDetailRequestModel flightDetailRequestModel) {
        FlightDetailsRequest.Builder builder = FlightDetailsRequest.newBuilder();
        if (FlightUtil.isNonNull(flightDetailRequestModel.partnerId)) {
            builder.setPartnerId(flightDetailRequestModel.partnerId);
        }
        if (flightDetailRequestModel.onwardSegmentId != null) {
            builder.setOnwardSegmentId(flightDetailRequestModel.onwardSegmentId);
        }
        if (flightDetailRequestModel.returnSegmentId != null) {
            builder.setReturnSegmentId(flightDetailRequestModel.returnSegmentId);
        }
        this.flightDetailsRequest = builder.build();
    }

    @Override
    public boolean isNoContent(FlightDetailsResponse data) {
        return !data.hasFlightDetails();
    }
}

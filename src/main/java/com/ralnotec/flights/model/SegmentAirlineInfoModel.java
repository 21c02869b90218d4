package com.ralnotec.flights.model;

/**
 * An airline's name and icon path as a listing card shows them.
 */
public class SegmentAirlineInfoModel {
    public String airlineName;
    public String airlineIconUrl;

    public SegmentAirlineInfoModel(String airlineName, String airlineIconUrl) {
        this.airlineName = airlineName;
        this.airlineIconUrl = airlineIconUrl;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getAirlineIconUrl() {
        return airlineIconUrl;
    }
}

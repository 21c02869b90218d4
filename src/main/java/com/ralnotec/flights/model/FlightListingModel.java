/*
 * Holds the listing screen's state for one flight row: onward and return segment details, the
 * flags shown on the row, the partner fare list and which fare is displayed. Both segment objects
 * exist from construction. Code can therefore fill the return side without a null check, even for
 * a one-way search.
 */
package com.ralnotec.flights.model;

import com.ralnotec.flight.v1.Airport;

import java.util.ArrayList;
import java.util.List;

/**
 * A listed flight as the listing screen keeps it: its way(s), partner fares, the fare shown and
 * the pane it was picked in (1 onward, 2 return).
 */
public class FlightListingModel {
    public SegmentDetails onwardSegmentDetails = new SegmentDetails();
    /**
     * Created even when only the onward leg exists; an unused return segment keeps null strings
     * and zero timestamps.
     */
    public SegmentDetails returnSegmentDetails = new SegmentDetails();
    public int panelType;
    public String segmentId;
    public boolean handBaggageOnlyFare;
    public boolean hasFreeMeal;
    public boolean refundable;
    /**
     * Starts as an empty list. setFareList stores the caller's list itself, so later edits to that
     * list show here, and passing null leaves this field null.
     */
    private List<SegmentFareDetailsModel> fareList = new ArrayList<>();
    /**
     * Null until setDisplaySegmentFareDetailsModel is called.
     */
    private SegmentFareDetailsModel displaySegmentFareDetailsModel;

    /** One way of a listed flight. */
    public static class SegmentDetails {
        public SegmentAirlineInfoModel airlineInfo;
        public String arrivalTime;
        public String departTime;
        public String duration;
        public String stops;
        public long arrivalTimestamp;
        public long departTimestamp;
        public String airlineCode;
        public Airport sourceAirport;
        public Airport destinationAirport;

        public SegmentAirlineInfoModel getAirlineInfo() {
            return airlineInfo;
        }

        public void setAirlineInfo(SegmentAirlineInfoModel airlineInfo) {
            this.airlineInfo = airlineInfo;
        }

        /**
         * Stays 0 until the public field is assigned.
         */
        public long getArrivalTimestamp() {
            return arrivalTimestamp;
        }

        public long getDepartTimestamp() {
            return departTimestamp;
        }
    }

    public SegmentDetails getOnwardSegmentDetails() {
        return onwardSegmentDetails;
    }

    public List<SegmentFareDetailsModel> getFareList() {
        return fareList;
    }

    public void setFareList(List<SegmentFareDetailsModel> fareList) {
        this.fareList = fareList;
    }

    public SegmentFareDetailsModel getDisplaySegmentFareDetailsModel() {
        return displaySegmentFareDetailsModel;
    }

    public void setDisplaySegmentFareDetailsModel(SegmentFareDetailsModel displaySegmentFareDetailsModel) {
        this.displaySegmentFareDetailsModel = displaySegmentFareDetailsModel;
    }

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }
}

/*
 * Holds three ids, a partner id and onward and return segment ids, which setData assigns in one
 * call.
 */
package com.ralnotec.flights.model;

public class FlightDetailRequestModel {
    public String partnerId;
    public String onwardSegmentId;
    public String returnSegmentId;

    public void setData(String partnerId, String onwardSegmentId, String returnSegmentId) {
        this.partnerId = partnerId;
        this.onwardSegmentId = onwardSegmentId;
        this.returnSegmentId = returnSegmentId;
    }
}

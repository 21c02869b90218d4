/*
 * A plain mutable holder with no logic of its own. It keeps a journey's title, its one-way flight
 * details and an e-ticket response together, so the passenger selection screen can pass all three
 * as one object.
 */
package com.ralnotec.flights.cancellation.model;

import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.OneWayFlightDetails;

/** One journey of the passenger selection screen: its title, its flight and the ticket. */
public class JourneyDetailsModel {

    private String title;
    private OneWayFlightDetails cancelPassengersSelectionData;
    /**
     * Nothing here fills this field, so it stays null until setPreviousResponse is called.
     */
    private FlightETicketResponse previousResponse;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public OneWayFlightDetails getCancelPassengersSelectionData() {
        return cancelPassengersSelectionData;
    }

    public void setCancelPassengersSelectionData(OneWayFlightDetails cancelPassengersSelectionData) {
        this.cancelPassengersSelectionData = cancelPassengersSelectionData;
    }

    public FlightETicketResponse getPreviousResponse() {
        return previousResponse;
    }

    public void setPreviousResponse(FlightETicketResponse previousResponse) {
        this.previousResponse = previousResponse;
    }
}

package com.ralnotec.flights.util;

/**
 * Names the flights screens send with their analytics events.
 */
public final class FlightAnalyticConstants {

    private FlightAnalyticConstants() {
    }

    /** What the user did on a screen. */
    public enum ActionEvent {
        BACK,
        PROCEED
    }

    /** Where the user came to the flights home from. */
    public enum Source {
        HOME_TILE,
        PUSH_NOTIFICATION
    }
}

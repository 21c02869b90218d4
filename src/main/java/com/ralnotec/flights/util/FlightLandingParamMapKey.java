package com.ralnotec.flights.util;

/**
 * Keys of the landing defaults' config map.
 */
public enum FlightLandingParamMapKey {
    LISTING_LOADING_MESSAGE,
    NON_STOP_FLIGHT_LANDING
}

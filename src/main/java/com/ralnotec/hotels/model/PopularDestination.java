package com.ralnotec.hotels.model;

/**
 * A popular destination card of the landing.
 */
public class PopularDestination {
}

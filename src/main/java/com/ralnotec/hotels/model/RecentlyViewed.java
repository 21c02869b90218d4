package com.ralnotec.hotels.model;

/**
 * A recently viewed hotel card of the landing.
 */
public class RecentlyViewed {
}

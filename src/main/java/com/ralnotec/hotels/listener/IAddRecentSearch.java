package com.ralnotec.hotels.listener;

import com.ralnotec.hotels.model.HotelSearch;

/**
 * Told of a place picked in the location picker, as a search to run and keep among the recent ones.
 */
public interface IAddRecentSearch {

    void onClickSearchItem(HotelSearch hotelSearch);
}

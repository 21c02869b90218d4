package com.ralnotec.hotels.listener;

import com.gonuclei.hotels.proto.v1.message.HotelListingItem;
import com.ralnotec.hotels.model.HotelSearch;

/**
 * What the listing asks of its activity: to open a tapped hotel for the current search.
 */
public interface IHotelListingControllerCallback {

    void moveToHotelDetailScreen(HotelListingItem hotelListingItem, HotelSearch hotelSearch);
}

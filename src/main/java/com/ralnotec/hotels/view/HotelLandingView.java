package com.ralnotec.hotels.view;

import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigResponse;
import com.ralnotec.hotels.model.HotelSearch;

import java.util.List;

/**
 * The hotels home: the server's config, the recent searches and the next stay.
 */
public interface HotelLandingView extends BaseMvpLceHotelView<HotelsConfigResponse> {

    void updateHotelConfig(HotelsConfigResponse response);

    void updateRecentSearches(List<HotelSearch> hotelSearchList);

    void noRecentSearchFound();

    void updateUpcomingStay(BookingData bookingData);

    void noUpcomingBookingFound();
}

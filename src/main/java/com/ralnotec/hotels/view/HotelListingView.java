package com.ralnotec.hotels.view;

import com.gonuclei.hotels.proto.v1.message.HotelListingResponse;

/**
 * The hotels listing of a search.
 */
public interface HotelListingView extends BaseMvpLceHotelView<HotelListingResponse> {
}

package com.ralnotec.hotels.view;

import com.gonuclei.hotels.proto.v1.message.BookingDetailResponse;

/**
 * A booking's details.
 */
public interface BookingDetailsView extends BaseMvpLceHotelView<BookingDetailResponse> {
}

package com.ralnotec.hotels.view;

import com.common.proto.messages.CartReviewResponse;

/**
 * A hotel's rooms; the chosen option starts a booking, whose cart comes back or fails.
 */
public interface HotelRoomSelectionView extends BaseMvpLceHotelView<Object> {

    void handleInitiateBookingResponse(CartReviewResponse response);

    void onErrorInitiateBooking();
}

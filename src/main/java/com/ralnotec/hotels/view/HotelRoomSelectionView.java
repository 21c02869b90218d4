package com.ralnotec.hotels.view;

import com.common.proto.messages.CartReviewResponse;

/**
 * The room selection: the cart a chosen room starts, or why it could not.
 */
public interface HotelRoomSelectionView extends BaseMvpLceHotelView<CartReviewResponse> {

    void handleInitiateBookingResponse(CartReviewResponse response);

    void onErrorInitiateBooking();
}

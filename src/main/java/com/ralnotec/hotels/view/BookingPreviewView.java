package com.ralnotec.hotels.view;

import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.gonuclei.hotels.proto.v1.message.TravellerProfileResponse;

/**
 * The cart review: the traveller saved, the cart reviewed again, the provisional booking made.
 */
public interface BookingPreviewView extends BaseMvpHotelView {

    void onAddOrUpdateTravellerProfile(TravellerProfileResponse response);

    void bookingReview(CartReviewResponse response);

    void handleHotelProvisionalBookingResponse(ProvisionalBookingResponse response);

    void showProgressBar(String message);

    void hideProgressBar();
}

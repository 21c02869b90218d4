package com.ralnotec.hotels.view;

import com.gonuclei.hotels.proto.v1.message.BookingDataDetail;

import java.util.List;

/**
 * One tab of my bookings: a page of bookings, or why it could not load.
 */
public interface BookingsFragmentView extends BaseMvpHotelView {

    void onFetchBookingsSuccess(List<BookingDataDetail> bookingDataDetails);

    void onFetchBookingError(Throwable throwable);

    void showProgressBar(String message);

    void hideProgressBar();
}

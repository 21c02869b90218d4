package com.ralnotec.hotels.view;

import com.gonuclei.hotels.proto.v1.message.BookingDataDetail;

import java.util.List;

/**
 * One tab of the user's bookings, filled a page at a time.
 */
public interface BookingsFragmentView extends BaseMvpHotelView {

    void showProgressBar(String message);

    void hideProgressBar();

    void onFetchBookingError(Throwable e);

    void onFetchBookingsSuccess(List<BookingDataDetail> list);
}

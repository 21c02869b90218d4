/*
 * Loads one booking's details through the inherited load-content-error flow, where loadFromServer
 * asks HotelsApi for the details of the stored request.
 */
package com.ralnotec.hotels.presenter;

import com.gonuclei.hotels.proto.v1.message.BookingDetailRequest;
import com.gonuclei.hotels.proto.v1.message.BookingDetailResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.BookingDetailsView;

import io.reactivex.Observable;

public class BookingDetailsPresenter extends BaseMvpLceHotelsPresenter<BookingDetailsView, BookingDetailResponse>{
    private HotelsApi hotelsApi;
    private BookingDetailRequest bookingDetailRequest;

    public BookingDetailsPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    @Override
    public Observable<BookingDetailResponse> loadFromServer() {
        // setBookingDetailRequest must be called before loading, because the stored request is
        // passed as is.
        return hotelsApi.fetchBookingDetails(bookingDetailRequest);
    }

    @Override
    public boolean isNoContent(BookingDetailResponse data) {
        // Every response counts as content.
        return false;
    }

    public void setBookingDetailRequest(BookingDetailRequest bookingDetailRequest) {
        this.bookingDetailRequest = bookingDetailRequest;
    }
}

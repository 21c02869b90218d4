/*
 * Lists flight bookings through the cart order service, which it reaches via the application's
 * component, and returns the raw Any payload. isNoContent unpacks that payload as
 * FlightBookingsResponse to decide whether there is anything to show. setBookingRequestType must
 * run before loading.
 */
package com.ralnotec.flights.presenter;

import com.bizdirect.commonservice.proto.messages.BookingRequestType;
import com.bizdirect.commonservice.proto.messages.ListBookingRequest;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.FlightBookingsResponse;
import com.ralnotec.flights.presenter.mvpview.FlightBookingsMvpLceView;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FlightBookingsPresenter extends BaseMvpLceFlightsPresenter<FlightBookingsMvpLceView, Any> {
    private static final String TAG = FlightBookingsPresenter.class.getSimpleName();
    /**
     * Must be set before loadFromServer, which reads its number; while it is null, loading throws
     * NullPointerException.
     */
    private BookingRequestType bookingRequestType;
    @Inject
    public FlightBookingsPresenter() {
    }

    @Override
    public Observable<Any> loadFromServer() {
        // Requests a single page of at most 1000 bookings, starting at offset 0. Bookings beyond
        // that count are not requested.
        ListBookingRequest listBookingRequest = ListBookingRequest.newBuilder()
                .setCategoryId(7)
                .setBookingRequestTypeValue(bookingRequestType.getNumber())
                .setLimit(1000)
                .setOffset(0)
                .build();
        // The service is looked up from the application instance at load time rather than
        // injected.
        return NucleiApplication.getInstance().getComponent().getCartOrderService().ListAllBookings(listBookingRequest);
    }

    @Override
    public void log(Object message) {
        Logger.log(TAG, message.toString());
    }

    public void setBookingRequestType(BookingRequestType bookingRequestType) {
        this.bookingRequestType = bookingRequestType;
    }

    /**
     * Example: a payload holding three bookings gives a count of 3, so it counts as content. A
     * payload that fails to parse is logged and treated as empty.
     */
    @Override
    public boolean isNoContent(Any data) {
        int dataCount = 0 ;
        try {
            FlightBookingsResponse flightBookingsResponse = FlightBookingsResponse.parseFrom(data.getValue());
            dataCount = flightBookingsResponse.getBookingDataCount();
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG,"error in flight booking response: "+e);
            return true;
        }
        return dataCount ==0;
    }
}

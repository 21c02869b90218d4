/*
 * Sends a chosen room's booking request to the API. The cart review goes back to the
 * room-selection view, or the view is told that the request failed. Both callbacks check for an
 * attached view, so an answer that arrives after the view leaves is dropped. The subscription is
 * kept in compositeDisposable.
 */
package com.ralnotec.hotels.presenter;

import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateRequest;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelRoomSelectionView;

import io.reactivex.Observable;

/**
 * Starts a booking of the chosen room; the rooms themselves come with the hotel's details.
 */
public class HotelRoomSelectionPresenter extends BaseMvpLceHotelsPresenter<HotelRoomSelectionView, CartReviewResponse> {

    private final HotelsApi hotelsApi;

    public HotelRoomSelectionPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    /** The screen loads nothing of its own. */
    @Override
    public Observable<CartReviewResponse> loadFromServer() {
        return null;
    }

    @Override
    public boolean isNoContent(CartReviewResponse data) {
        return false;
    }

    public void initiateBooking(BookingInitiateRequest request) {
        // The throwable is not passed on, so the view only learns that starting the booking
        // failed.
        compositeDisposable.add(hotelsApi.initiateBooking(request).subscribe(
                response -> ifViewAttached(view -> view.handleInitiateBookingResponse(response)),
                throwable -> ifViewAttached(HotelRoomSelectionView::onErrorInitiateBooking)));
    }
}

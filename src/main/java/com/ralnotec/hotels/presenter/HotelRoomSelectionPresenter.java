package com.ralnotec.hotels.presenter;

import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateRequest;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelRoomSelectionView;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;

/**
 * The rooms come with the hotel's details, so nothing loads here; the chosen option starts the
 * booking, whose cart (or failure) goes to the view.
 */
public class HotelRoomSelectionPresenter extends BaseMvpLceHotelsPresenter<HotelRoomSelectionView, Object> {
    private static final String TAG = HotelRoomSelectionPresenter.class.getSimpleName();

    private final HotelsApi hotelsApi;

    public HotelRoomSelectionPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    @Override
    public Observable<Object> loadFromServer() {
        return null;
    }

    @Override
    public boolean isNoContent(Object data) {
        return false;
    }

    public void initiateBooking(BookingInitiateRequest request) {
        compositeDisposable.add(hotelsApi.initiateBooking(request)
                .subscribe(this::onInitiateBookingResponse, this::onInitiateBookingError));
    }

    private void onInitiateBookingResponse(CartReviewResponse response) {
        ifViewAttached(view -> view.handleInitiateBookingResponse(response));
    }

    private void onInitiateBookingError(Throwable throwable) {
        Logger.log(TAG, throwable.getMessage());
        ifViewAttached(HotelRoomSelectionView::onErrorInitiateBooking);
    }
}

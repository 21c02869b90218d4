/*
 * Backs the booking preview step with three HotelsApi calls: saving a traveller profile, reviewing
 * the booking and making a provisional booking. Each runs on the IO scheduler, delivers on the
 * main thread and is held in the inherited CompositeDisposable. Success and failure reach the view
 * through the same handler, with the failure path passing null, so the view methods must accept a
 * null response.
 */
package com.ralnotec.hotels.presenter;

import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.hotels.proto.v1.message.BookingReviewRequest;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.gonuclei.hotels.proto.v1.message.TravellerProfile;
import com.gonuclei.hotels.proto.v1.message.TravellerProfileResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.BookingPreviewView;
import com.ralnotec.sdk.utilities.Logger;

public class HotelBookingPreviewPresenter extends BaseMvpHotelPresenter<BookingPreviewView> {
    /**
     * The tag is the fully qualified class name, whereas the other presenters use the simple name.
     */
    private static final String TAG = HotelBookingPreviewPresenter.class.getName();
    private HotelsApi mHotelApi;

    public HotelBookingPreviewPresenter(HotelsApi hotelApi) {
        this.mHotelApi = hotelApi;
    }

    /**
     * Forwards only while a view is attached, so a response arriving after detach is dropped. The
     * other two handlers behave the same way.
     */
    private void onTravellerProfileResponse(TravellerProfileResponse response) throws Exception {
        ifViewAttached(view -> view.onAddOrUpdateTravellerProfile(response));
    }

    private void onCartReviewResponse(final CartReviewResponse response) throws Exception {
        ifViewAttached(view -> view.bookingReview(response));
    }

    private void onProvisionalBookingResponse(final ProvisionalBookingResponse response) throws Exception {
        ifViewAttached(view -> view.handleHotelProvisionalBookingResponse(response));
    }

    /**
     * Errors are logged and reach the view as a null response.
     */
    public void addOrUpdateTravellerProfile(TravellerProfile travellerProfile) {
        getCompositeDisposable().add(mHotelApi.addOrUpdateTravellerProfile(travellerProfile)
                .subscribeOn(getRxSchedular().getIOScheduler())
                .observeOn(getRxSchedular().getMainThreadScheduler())
                .subscribe(response -> onTravellerProfileResponse(response), throwable -> {
                    Logger.log(TAG, throwable.getMessage());
                    // The failure is logged before the view is told, so it is logged even with no
                    // view attached.
                    onTravellerProfileResponse(null);
                }));
    }

    /**
     * As with the traveller profile, a failed review is logged and reaches the view as null.
     */
    public void bookingReview(BookingReviewRequest bookingReviewRequest) {
        getCompositeDisposable().add(mHotelApi.bookingReview(bookingReviewRequest)
                .subscribeOn(getRxSchedular().getIOScheduler())
                .observeOn(getRxSchedular().getMainThreadScheduler())
                .subscribe(response -> onCartReviewResponse(response), throwable -> {
                    Logger.log(TAG, throwable.getMessage());
                    onCartReviewResponse(null);
                }));
    }

    /**
     * A failed provisional booking is logged and reaches the view as a null response.
     */
    public void hotelProvisionalBooking(ProvisionalBookingRequest provisionalBookingRequest) {
        // Repeated calls are not merged: each one starts its own request and adds its own
        // disposable.
        getCompositeDisposable().add(mHotelApi.hotelProvisionalBooking(provisionalBookingRequest)
                .subscribeOn(getRxSchedular().getIOScheduler())
                .observeOn(getRxSchedular().getMainThreadScheduler())
                .subscribe(response -> onProvisionalBookingResponse(response), t -> {
                    Logger.log(TAG, t.getMessage());
                    onProvisionalBookingResponse(null);
                }));

    }
}

/*
 * Fetches the user's bookings list for a fragment. fetchBookings runs the HotelsApi call on the IO
 * scheduler, delivers on the Android main thread and stores the subscription in the inherited
 * CompositeDisposable. On success, only the response's booking data detail list is passed to the
 * view.
 */
package com.ralnotec.hotels.presenter;

import com.gonuclei.hotels.proto.v1.message.BookingTypeRequest;
import com.gonuclei.hotels.proto.v1.message.BookingsListResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.BookingsFragmentView;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookingFragmentPresenter extends BaseMvpHotelPresenter<BookingsFragmentView> {

    private static final String TAG = BookingFragmentPresenter.class.getSimpleName();

    public HotelsApi mHotelsApi;
    public BookingFragmentPresenter(HotelsApi hotelsApi) {
        this.mHotelsApi = hotelsApi;
    }

    private void onFetchBookingsResponse(BookingsListResponse bookingsListResponse) throws Exception{
        ifViewAttached(bookingsFragmentView -> bookingsFragmentView
                .onFetchBookingsSuccess(bookingsListResponse.getBookingDataDetailList()));
    }

    private void onFetchBookingFailed(Throwable throwable) throws Exception{
        ifViewAttached(bookingsFragmentView -> bookingsFragmentView.onFetchBookingError(throwable));
        // Logging happens outside ifViewAttached, so a failure is logged even when no view is
        // attached.
        Logger.log(TAG, throwable.getMessage());
    }

   public void fetchBookings(BookingTypeRequest bookingTypeRequest){
       // Uses the RxJava schedulers directly instead of the scheduler holder from the base class.
       getCompositeDisposable().add(mHotelsApi.fetchBookings(bookingTypeRequest).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(bookings -> onFetchBookingsResponse(bookings)
                       ,error -> onFetchBookingFailed(error)));
   }


}

/*
 * Feeds the hotel landing screen from three sources reached through the interactor: the hotels
 * config and upcoming bookings from the hotels service, and saved recent searches from the hotel
 * data source. Each fetch runs on the IO scheduler, delivers on the main thread and adds its
 * subscription to compositeDisposable. Results reach the view only while it is attached. A failed
 * recent-search or upcoming-booking fetch tells the view that nothing was found, while a failed
 * config fetch is only logged.
 */
package com.ralnotec.hotels.presenter;

import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.BookingTypeRequest;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigRequest;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigResponse;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.view.HotelLandingView;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.Observable;

import java.util.List;

public class HotelLandingPresenter extends BaseMvpLceHotelsPresenter<HotelLandingView, HotelsConfigResponse> {

    private static final String TAG = HotelLandingPresenter.class.getSimpleName();

    private HotelsLandingInteractor hotelsLandingInteractor;

    public HotelLandingPresenter(HotelsLandingInteractor hotelsLandingInteractor) {
        this.hotelsLandingInteractor = hotelsLandingInteractor;
    }

    @Override
    public Observable<HotelsConfigResponse> loadFromServer() {
        return null;
    }

    @Override
    public boolean isNoContent(HotelsConfigResponse data) {
        return false;
    }

    private void onHotelConfigResponse(final HotelsConfigResponse hotelsConfigResponse) throws Exception{
        ifViewAttached(hotelLandingView -> hotelLandingView.updateHotelConfig(hotelsConfigResponse));
    }

    private void onRecentSearchesLoaded(List<HotelSearch> recentSearches) throws Exception{
        ifViewAttached(hotelLandingView -> hotelLandingView.updateRecentSearches(recentSearches));
    }

    private void onRecentSearchesError(Throwable throwable) throws Exception{
         Logger.log(TAG, throwable.getMessage());
         ifViewAttached(hotelLandingView -> hotelLandingView.noRecentSearchFound());
    }

    private void onUpcomingStayLoaded(final BookingData bookingDataDetail) throws Exception{
        ifViewAttached(hotelLandingView -> hotelLandingView.updateUpcomingStay(bookingDataDetail));
    }

    private void onUpcomingBookingError(Throwable throwable) throws Exception{
        ifViewAttached(hotelLandingView -> hotelLandingView.noUpcomingBookingFound());
        Logger.log(TAG, throwable.getMessage());
    }

    /**
     * Config errors only reach the log; the view is not called.
     */
    public void fetchHotelConfig(HotelsConfigRequest hotelsConfigRequest){
        compositeDisposable.add(hotelsLandingInteractor.getHotelsService()
                .fetchConfig(hotelsConfigRequest).subscribeOn(RxSchedulersAbstractBase.getIOScheduler())
                .observeOn(RxSchedulersAbstractBase.getMainThreadScheduler())
                .subscribe(hotelsConfigResponse -> onHotelConfigResponse(hotelsConfigResponse)
                        , throwable -> Logger.log(TAG, throwable.getMessage())));
    }

    /**
     * The stored list holds serialized searches. A list longer than three is cut with
     * subList(0,3), so five entries give the first three, while a list of two passes whole. Each
     * entry goes through BasicUtils.deserialize and a cast to HotelSearch, and toList gathers the
     * results into one list for the view. A null list reaches fromIterable, which rejects null,
     * and an entry that is not a HotelSearch fails the cast; both cases end in
     * onRecentSearchesError.
     */
    public void fetchRecentSearches(int userId){
        // only the three most recent searches are shown
        compositeDisposable.add(hotelsLandingInteractor.getHotelDataSource().fetchRecentHotelSearches(userId)
                .flatMap(serializedByteStringList -> Observable.fromIterable(serializedByteStringList != null && serializedByteStringList.size()>3?serializedByteStringList.subList(0,3):serializedByteStringList)
                        .map(hotelSearchByteString -> (HotelSearch) BasicUtils.deserialize(hotelSearchByteString))
                        .toList().toFlowable())
        .subscribeOn(RxSchedulersAbstractBase.getIOScheduler()).observeOn(RxSchedulersAbstractBase.getMainThreadScheduler())
        .subscribe(hotelSearches -> onRecentSearchesLoaded(hotelSearches)
                , throwable -> onRecentSearchesError(throwable)));
    }

    public void fetchUpcomingBookings(BookingTypeRequest bookingTypeRequest){
        // The view gets only the first booking data of the first booking detail. A response with
        // no details or no booking data fails at index 0, which routes to onUpcomingBookingError
        // and then noUpcomingBookingFound.
        compositeDisposable.add(hotelsLandingInteractor.getHotelsService().fetchBookings(bookingTypeRequest)
                .map(bookingsListResponse -> bookingsListResponse.getBookingDataDetail(0).getBookingData(0))
                .subscribeOn(RxSchedulersAbstractBase.getIOScheduler())
                .observeOn(RxSchedulersAbstractBase.getMainThreadScheduler())
                .subscribe(bookingDataDetail -> onUpcomingStayLoaded(bookingDataDetail)
                        , throwable -> onUpcomingBookingError(throwable)));
    }
}

/*
 * Drives the booking cancellation screen with three remote calls: cancelling a booking through
 * HotelsApi, and fetching an order's metadata and state through an order details service passed in
 * per call. Each call runs on the IO scheduler, delivers on the main thread and is kept in the
 * inherited CompositeDisposable, which is disposed when the presenter is destroyed. Successes go
 * to a matching handle method on the view, and failures go to the view's onError. All handlers do
 * nothing when no view is attached.
 */
package com.ralnotec.hotels.presenter;

import com.bizdirect.commonservice.proto.messages.OrderMetadataRequest;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateRequest;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.gonuclei.hotels.proto.v1.message.CancelRequest;
import com.gonuclei.hotels.proto.v1.message.CancelResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelBookingCancellationView;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.utilities.Logger;

import java.util.concurrent.TimeUnit;

public class BookingCancellationPresenter extends BaseMvpHotelPresenter<HotelBookingCancellationView>{
    private static final String TAG = BookingCancellationPresenter.class.getSimpleName();
    private HotelsApi hotelsApi;
    private OrderMetadataRequest orderMetadataRequest;

    public BookingCancellationPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    private void onCancelResponse(final CancelResponse cancelResponse) throws Exception{
        ifViewAttached(view -> view.handleConfirmCancelResponse(cancelResponse));
    }

    /**
     * Logging sits inside the ifViewAttached block, so an error that arrives with no view attached
     * is not logged either. The other two error handlers behave the same way.
     */
    private void onCancelError(Throwable throwable) throws Exception{
        ifViewAttached(view -> {
            view.onError(throwable);
            Logger.log(TAG, throwable.getMessage());
        });
    }

    private void onOrderMetadataResponse(final OrderMetadataResponse orderMetadataResponse) throws Exception{
        ifViewAttached(view -> view.handleOrderMetaDataResponse(orderMetadataResponse));
    }

    private void onOrderMetadataError(final Throwable throwable) throws Exception{
        ifViewAttached(view -> {
                view.onError(throwable);
                Logger.log(TAG, throwable.getMessage());
        });
    }

    private void onOrderStateError(final Throwable throwable) throws Exception{
        ifViewAttached(view -> {
                view.onError(throwable);
                Logger.log(TAG, throwable.getMessage());
        });
    }

    private void onOrderStateResponse(final OrderStateResponse orderStateResponse) throws Exception{
        ifViewAttached(view -> view.handleOrderStateResponse(orderStateResponse));
    }

    public void cancelBooking(CancelRequest request){
        // Sets the IO and main-thread schedulers directly, whereas the two order calls use the
        // IO-to-main transformer from the same scheduler holder.
        getCompositeDisposable().add(hotelsApi.cancelBooking(request)
                .subscribeOn(getRxSchedular().getIOScheduler())
                .observeOn(getRxSchedular().getMainThreadScheduler())
                .subscribe(cancelResponse -> onCancelResponse(cancelResponse)
                        , throwable -> onCancelError(throwable)));
    }

    public void getOrderMetaData(IOrderDetailsService orderDetailsService, OrderMetadataRequest orderMetadataRequest){
        // throttleFirst passes the first response and drops any further one within the next
        // second, so a quick repeat emission from the same stream reaches the view once.
        getCompositeDisposable()
            .add(orderDetailsService.getOrderMetadata(orderMetadataRequest)
            .compose(getRxSchedular().getIOToMainTransformer())
            .throttleFirst(1,TimeUnit.SECONDS)
             .subscribe(orderMetadataResponse -> onOrderMetadataResponse(orderMetadataResponse)
             ,throwable -> onOrderMetadataError(throwable)));
    }

    public void makeOrderStateRequest(IOrderDetailsService orderDetailsService, OrderStateRequest orderStateRequest){
        // Uses the same pipeline as getOrderMetaData (transformer, then a one-second
        // throttleFirst) and ends in onOrderStateResponse or onOrderStateError.
        getCompositeDisposable().add(orderDetailsService.getOrderState(orderStateRequest)
                .compose(getRxSchedular().getIOToMainTransformer())
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe( orderStateResponse -> onOrderStateResponse(orderStateResponse)
                ,throwable -> onOrderStateError(throwable)));
    }

    public void setOrderMetadataRequest(OrderMetadataRequest orderMetadataRequest) {
        this.orderMetadataRequest = orderMetadataRequest;
    }
}

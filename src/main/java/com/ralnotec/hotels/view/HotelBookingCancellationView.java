/*
 * Callbacks a presenter uses on the cancellation screens: one for each kind of server answer,
 * onError for a failure, and a progress pair around requests.
 */
package com.ralnotec.hotels.view;

import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.gonuclei.hotels.proto.v1.message.CancelResponse;

/**
 * The cancellation screens: the cancel's answer, the order's charges and refund, its state.
 */
public interface HotelBookingCancellationView extends BaseMvpHotelView {

    void handleConfirmCancelResponse(CancelResponse cancelResponse);

    void handleOrderMetaDataResponse(OrderMetadataResponse orderMetadataResponse);

    void handleOrderStateResponse(OrderStateResponse orderStateResponse);

    void onError(Throwable throwable);

    /**
     * Shows the given message while a request runs, until hideProgressBar ends it.
     */
    void showProgressBar(String message);

    void hideProgressBar();
}

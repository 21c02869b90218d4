package com.ralnotec.hotels.view;

import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.gonuclei.hotels.proto.v1.message.CancelResponse;

/**
 * A booking's cancellation: its charges and refund (order metadata and state) and the cancel.
 */
public interface HotelBookingCancellationView extends BaseMvpHotelView {

    void handleConfirmCancelResponse(CancelResponse cancelResponse);

    void handleOrderMetaDataResponse(OrderMetadataResponse orderMetadataResponse);

    void handleOrderStateResponse(OrderStateResponse orderStateResponse);

    void onError(Throwable throwable);

    void showProgressBar(String message);

    void hideProgressBar();
}

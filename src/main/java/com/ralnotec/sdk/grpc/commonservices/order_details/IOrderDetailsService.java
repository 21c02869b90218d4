package com.ralnotec.sdk.grpc.commonservices.order_details;

import com.bizdirect.commonservice.proto.messages.OrderMetadataRequest;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateRequest;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;

import io.reactivex.Observable;

/** An order's details and state from the common service; the caller picks the schedulers. */
public interface IOrderDetailsService {
    Observable<OrderMetadataResponse> getOrderMetadata(OrderMetadataRequest request);

    Observable<OrderStateResponse> getOrderState(OrderStateRequest request);
}

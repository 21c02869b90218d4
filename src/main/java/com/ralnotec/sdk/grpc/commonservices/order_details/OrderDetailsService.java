/*
 * Fetches an order's metadata and state through blocking common-service stubs, wrapped by
 * RpcCallUtil so each request runs on the I/O threads and its answer or error is delivered on the
 * main thread.
 */
package com.ralnotec.sdk.grpc.commonservices.order_details;

import com.bizdirect.commonservice.proto.messages.OrderMetadataRequest;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateRequest;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.bizdirect.commonservice.proto.services.CommonServiceGrpc;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import io.reactivex.Observable;

/** Order details and state through the common service, on the app's one channel. */
public class OrderDetailsService implements IOrderDetailsService {
    private final IGrpcControlRoom grpcControlRoom;

    public OrderDetailsService(IGrpcControlRoom grpcControlRoom) {
        this.grpcControlRoom = grpcControlRoom;
    }

    /**
     * Runs inside the call's lambda, so the shared channel is looked up on the I/O thread at
     * subscription.
     */
    private CommonServiceGrpc.CommonServiceBlockingStub stub() {
        return CommonServiceGrpc.newBlockingStub(grpcControlRoom.getChannel());
    }

    @Override
    public Observable<OrderMetadataResponse> getOrderMetadata(OrderMetadataRequest request) {
        // Each subscription sends the request again and yields one answer then completion, or one
        // error.
        return RpcCallUtil.getObservableIOToMain(() -> stub().getOrderMetadata(request));
    }

    @Override
    public Observable<OrderStateResponse> getOrderState(OrderStateRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> stub().getOrderState(request));
    }
}

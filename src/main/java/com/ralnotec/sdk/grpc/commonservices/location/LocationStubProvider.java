/*
 * Gives callers a blocking common-service stub bound to the control room's shared channel.
 */
package com.ralnotec.sdk.grpc.commonservices.location;

import com.bizdirect.commonservice.proto.services.CommonServiceGrpc;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

/** The common service's stub on the app's one channel. */
public class LocationStubProvider implements ILocationStubProvider {
    private final IGrpcControlRoom grpcControlRoom;

    public LocationStubProvider(IGrpcControlRoom grpcControlRoom) {
        this.grpcControlRoom = grpcControlRoom;
    }

    /**
     * Returns a new stub on each call; if no channel exists yet, this call builds it on the
     * calling thread.
     */
    @Override
    public CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub() {
        return CommonServiceGrpc.newBlockingStub(grpcControlRoom.getChannel());
    }
}

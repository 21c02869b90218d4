package com.ralnotec.sdk.grpc.control_room;

import io.grpc.ManagedChannel;

/** Hands the modules' gRPC stubs the app's one channel to the back end. */
public interface IGrpcControlRoom {
    ManagedChannel getChannel();
}

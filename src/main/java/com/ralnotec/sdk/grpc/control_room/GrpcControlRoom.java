package com.ralnotec.sdk.grpc.control_room;

import com.ralnotec.sdk.NucleiApplication;

import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;

/**
 * The app's one gRPC channel, built on first use (plaintext, OkHttp) to the server the settings
 * name ({@link NucleiApplication#getGrpcServerHost()}).
 */
public class GrpcControlRoom implements IGrpcControlRoom {

    private ManagedChannel channel;

    @Override
    public synchronized ManagedChannel getChannel() {
        if (channel == null) {
            channel = OkHttpChannelBuilder.forTarget(NucleiApplication.getInstance().getGrpcServerHost())
                    .usePlaintext()
                    .build();
        }
        return channel;
    }
}

/*
 * Provider that yields IFlightStubProvider by passing the IGrpcControlRoom from its injected
 * Provider to GrpcStubModule.getFlightsStubProvider. The static getFlightsStubProvider does the
 * module call and the null check without needing a factory instance. The static create is the
 * factory-method way to construct one.
 */
package com.ralnotec.flights.di.module;

import com.ralnotec.flights.grpc.IFlightStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrpcStubModule_GetFlightsStubProviderFactory implements Provider {
    private final GrpcStubModule module;
    private final Provider<IGrpcControlRoom> grpcControlRoomProvider;

    public GrpcStubModule_GetFlightsStubProviderFactory(GrpcStubModule module, Provider<IGrpcControlRoom> grpcControlRoomProvider) {
        this.module = module;
        this.grpcControlRoomProvider = grpcControlRoomProvider;
    }

    public static GrpcStubModule_GetFlightsStubProviderFactory create(GrpcStubModule module, Provider<IGrpcControlRoom> grpcControlRoomProvider) {
        return new GrpcStubModule_GetFlightsStubProviderFactory(module, grpcControlRoomProvider);
    }

    public static IFlightStubProvider getFlightsStubProvider(GrpcStubModule instance, IGrpcControlRoom iGrpcControlRoom) {
        // A null result from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.getFlightsStubProvider(iGrpcControlRoom), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final IFlightStubProvider get() {
        // The control room is read from its Provider on every call; construction captures only the
        // Provider itself.
        return getFlightsStubProvider(module, grpcControlRoomProvider.get());
    }
}

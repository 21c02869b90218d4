/*
 * Supplies an IHotelsStubProvider by taking an IGrpcControlRoom from its Provider and handing it
 * to GrpcStubModule.getHotelsStubProvider. The control room is fetched again on every get(), and a
 * null from the module fails at once with a NullPointerException.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.grpc.IHotelsStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrpcStubModule_GetHotelsStubProviderFactory implements Provider<IHotelsStubProvider> {
  private final GrpcStubModule module;

  private final Provider<IGrpcControlRoom> grpcControlRoomProvider;

  public GrpcStubModule_GetHotelsStubProviderFactory(GrpcStubModule module, Provider<IGrpcControlRoom> grpcControlRoomProvider) {
    this.module = module;
    this.grpcControlRoomProvider = grpcControlRoomProvider;
  }

  @Override
  public IHotelsStubProvider get() {
        return getHotelsStubProvider(module, grpcControlRoomProvider.get());
  }

  public static GrpcStubModule_GetHotelsStubProviderFactory create(GrpcStubModule module, Provider<IGrpcControlRoom> grpcControlRoomProvider) {
    return new GrpcStubModule_GetHotelsStubProviderFactory(module, grpcControlRoomProvider);
  }

  public static IHotelsStubProvider getHotelsStubProvider(GrpcStubModule instance,
      IGrpcControlRoom iGrpcControlRoom) {
    // Static so a caller that already holds a module and a control room can build the stub
    // provider without the Provider wrapper, still under the same null check.
    return Preconditions.checkNotNull(instance.getHotelsStubProvider(iGrpcControlRoom), "Cannot return null from a non-@Nullable @Provides method");
  }
}

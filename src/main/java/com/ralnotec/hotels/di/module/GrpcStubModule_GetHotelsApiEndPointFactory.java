/*
 * Supplies a HotelsApi to the Dagger graph by taking a hotels stub provider and a location stub
 * provider from their own Providers and passing both to GrpcStubModule.getHotelsApiEndPoint. The
 * class keeps no result, so each get() resolves both dependencies and calls the module again. A
 * null return from the module is rejected with a NullPointerException.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.grpc.IHotelsStubProvider;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrpcStubModule_GetHotelsApiEndPointFactory
    implements Provider<HotelsApi> {
  private final GrpcStubModule module;
  private final Provider<IHotelsStubProvider> hotelsStubProvider;
  private final Provider<ILocationStubProvider> locationStubProvider;

  public GrpcStubModule_GetHotelsApiEndPointFactory(GrpcStubModule module,
      Provider<IHotelsStubProvider> hotelsStubProvider, Provider<ILocationStubProvider> locationStubProvider) {
    this.module = module;
    this.hotelsStubProvider = hotelsStubProvider;
    this.locationStubProvider = locationStubProvider;
  }

  @Override
  public HotelsApi get() {
        // The hotels stub provider is resolved before the location one because Java evaluates
        // arguments left to right.
        return getHotelsApiEndPoint(module, hotelsStubProvider.get(), locationStubProvider.get());
  }

  public static GrpcStubModule_GetHotelsApiEndPointFactory create(GrpcStubModule module,
      Provider<IHotelsStubProvider> hotelsStubProvider, Provider<ILocationStubProvider> locationStubProvider) {
    return new GrpcStubModule_GetHotelsApiEndPointFactory(module, hotelsStubProvider, locationStubProvider);
  }

  public static HotelsApi getHotelsApiEndPoint(GrpcStubModule instance,
      IHotelsStubProvider iHotelsStubProvider, ILocationStubProvider iLocationStubProvider) {
    // Shared by get() and direct callers, so a null endpoint fails here with this message on both
    // paths.
    return Preconditions.checkNotNull(instance.getHotelsApiEndPoint(iHotelsStubProvider, iLocationStubProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a HotelsLandingInteractor by passing a HotelsApi and a HotelDataSource, each taken from
 * its own Provider, to HotelsModule.provideLandingInteractor. Both dependencies are resolved on
 * every get(), so if those providers create new objects per call, each interactor receives fresh
 * ones. A null result from the module is rejected with a NullPointerException.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelsModule_ProvideLandingInteractorFactory
    implements Provider<HotelsLandingInteractor> {
  private final HotelsModule module;
  private final Provider<HotelsApi> hotelsServiceProvider;
  private final Provider<HotelDataSource> hotelDataSourceProvider;

  public HotelsModule_ProvideLandingInteractorFactory(HotelsModule module,
      Provider<HotelsApi> hotelsServiceProvider, Provider<HotelDataSource> hotelDataSourceProvider) {
    this.module = module;
    this.hotelsServiceProvider = hotelsServiceProvider;
    this.hotelDataSourceProvider = hotelDataSourceProvider;
  }

  @Override
  public HotelsLandingInteractor get() {
        // The API is resolved before the data source, in argument order.
        return provideLandingInteractor(module, hotelsServiceProvider.get(), hotelDataSourceProvider.get());
  }

  public static HotelsModule_ProvideLandingInteractorFactory create(HotelsModule module,
      Provider<HotelsApi> hotelsServiceProvider, Provider<HotelDataSource> hotelDataSourceProvider) {
    return new HotelsModule_ProvideLandingInteractorFactory(module, hotelsServiceProvider, hotelDataSourceProvider);
  }

  public static HotelsLandingInteractor provideLandingInteractor(HotelsModule instance,
      HotelsApi hotelsService, HotelDataSource hotelDataSource) {
    // Static so the same null-checked call serves both get() and callers that already hold the
    // dependencies.
    return Preconditions.checkNotNull(instance.provideLandingInteractor(hotelsService, hotelDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}

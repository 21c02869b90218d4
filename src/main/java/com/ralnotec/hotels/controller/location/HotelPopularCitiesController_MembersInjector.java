/*
 * Sets the injected API field of HotelPopularCitiesController from a Dagger provider.
 * injectMembers pulls one value per call and assigns it to the public field; injectMHotelsApi does
 * the same for a supplied value, and create wraps a provider in a new injector.
 */
package com.ralnotec.hotels.controller.location;

import com.ralnotec.hotels.grpc.HotelsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelPopularCitiesController_MembersInjector implements MembersInjector<HotelPopularCitiesController> {
  private final Provider<HotelsApi> mHotelsApiProvider;

  public HotelPopularCitiesController_MembersInjector(Provider<HotelsApi> mHotelsApiProvider) {
    this.mHotelsApiProvider = mHotelsApiProvider;
  }

  public static MembersInjector<HotelPopularCitiesController> create(
      Provider<HotelsApi> mHotelsApiProvider) {
    return new HotelPopularCitiesController_MembersInjector(mHotelsApiProvider);
  }

  @Override
  public void injectMembers(HotelPopularCitiesController instance) {
    injectMHotelsApi(instance, mHotelsApiProvider.get());
  }

  public static void injectMHotelsApi(HotelPopularCitiesController instance, HotelsApi mHotelsApi) {
    instance.mHotelsApi = mHotelsApi;
  }
}

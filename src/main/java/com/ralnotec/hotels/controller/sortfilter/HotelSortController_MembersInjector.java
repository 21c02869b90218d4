/*
 * Dagger members injector that sets the controller's public hotelSortPresenter field.
 * injectMembers takes one presenter from the provider and passes it to the static
 * injectHotelSortPresenter, which assigns it directly.
 */
package com.ralnotec.hotels.controller.sortfilter;

import com.ralnotec.hotels.presenter.HotelSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelSortController_MembersInjector implements MembersInjector<HotelSortController> {
  private final Provider<HotelSortPresenter> hotelSortPresenterProvider;

  public HotelSortController_MembersInjector(Provider<HotelSortPresenter> hotelSortPresenterProvider) {
    this.hotelSortPresenterProvider = hotelSortPresenterProvider;
  }

  public static MembersInjector<HotelSortController> create(
      Provider<HotelSortPresenter> hotelSortPresenterProvider) {
    return new HotelSortController_MembersInjector(hotelSortPresenterProvider);
  }

  @Override
  public void injectMembers(HotelSortController instance) {
    // The provider is asked on each call, so whether controllers share a presenter depends on its
    // scope.
    injectHotelSortPresenter(instance, hotelSortPresenterProvider.get());
  }

  public static void injectHotelSortPresenter(
      HotelSortController instance, HotelSortPresenter hotelSortPresenter) {
    instance.hotelSortPresenter = hotelSortPresenter;
  }
}

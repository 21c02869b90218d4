/*
 * Dagger members injector that sets the controller's public filterPresenter field. injectMembers
 * takes one presenter from the provider and hands it to the static injectFilterPresenter, which
 * writes it straight into the field.
 */
package com.ralnotec.hotels.controller.sortfilter;

import com.ralnotec.hotels.presenter.HotelFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelFilterController_MembersInjector implements MembersInjector<HotelFilterController> {
  private final Provider<HotelFilterPresenter> filterPresenterProvider;

  public HotelFilterController_MembersInjector(Provider<HotelFilterPresenter> filterPresenterProvider) {
    this.filterPresenterProvider = filterPresenterProvider;
  }

  public static MembersInjector<HotelFilterController> create(
      Provider<HotelFilterPresenter> filterPresenterProvider) {
    return new HotelFilterController_MembersInjector(filterPresenterProvider);
  }

  @Override
  public void injectMembers(HotelFilterController instance) {
    // The provider is asked on every call, so whether controllers share a presenter depends on its
    // scope.
    injectFilterPresenter(instance, filterPresenterProvider.get());
  }

  public static void injectFilterPresenter(
      HotelFilterController instance, HotelFilterPresenter filterPresenter) {
    instance.filterPresenter = filterPresenter;
  }
}

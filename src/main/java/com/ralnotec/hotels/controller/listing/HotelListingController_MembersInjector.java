/*
 * Fills the two injectable fields of a HotelListingController from Dagger providers. injectMembers
 * asks each provider for a value at call time and hands it to the matching static setter, which
 * writes the field directly. The static setters can also be called on their own with an
 * already-built value.
 */
package com.ralnotec.hotels.controller.listing;

import com.ralnotec.hotels.presenter.HotelListPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the two providers. Each injectMembers call makes a new get() on both, so whether
 * instances are shared depends on how each provider is scoped.
 */
public final class HotelListingController_MembersInjector
    implements MembersInjector<HotelListingController> {
  private final Provider<HotelCustomPreferences> hotelCustomPreferencesProvider;

  private final Provider<HotelListPresenter> hotelListPresenterProvider;

  public HotelListingController_MembersInjector(
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider,
      Provider<HotelListPresenter> hotelListPresenterProvider) {
    this.hotelCustomPreferencesProvider = hotelCustomPreferencesProvider;
    this.hotelListPresenterProvider = hotelListPresenterProvider;
  }

  public static MembersInjector<HotelListingController> create(
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider,
      Provider<HotelListPresenter> hotelListPresenterProvider) {
    return new HotelListingController_MembersInjector(hotelCustomPreferencesProvider, hotelListPresenterProvider);
  }

  @Override
  public void injectMembers(HotelListingController instance) {
    // Preferences are assigned before the presenter. Neither setter checks for null, so whatever a
    // provider returns is stored as it is.
    injectHotelCustomPreferences(instance, hotelCustomPreferencesProvider.get());
    injectHotelListPresenter(instance, hotelListPresenterProvider.get());
  }

  public static void injectHotelCustomPreferences(HotelListingController instance,
      HotelCustomPreferences hotelCustomPreferences) {
    instance.hotelCustomPreferences = hotelCustomPreferences;
  }

  public static void injectHotelListPresenter(HotelListingController instance,
      HotelListPresenter hotelListPresenter) {
    instance.hotelListPresenter = hotelListPresenter;
  }
}

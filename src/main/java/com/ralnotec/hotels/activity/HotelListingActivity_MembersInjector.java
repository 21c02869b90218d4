/*
 * Dagger members injector that assigns HotelListingActivity's hotelCustomPreferences field.
 * injectMembers calls provider.get on every call, and the static injectHotelCustomPreferences
 * writes the field directly. That is why the field cannot be private.
 */
package com.ralnotec.hotels.activity;

import com.ralnotec.hotels.util.HotelCustomPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelListingActivity_MembersInjector
    implements MembersInjector<HotelListingActivity> {
  private final Provider<HotelCustomPreferences> hotelCustomPreferencesProvider;

  public HotelListingActivity_MembersInjector(
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider) {
    this.hotelCustomPreferencesProvider = hotelCustomPreferencesProvider;
  }

  public static MembersInjector<HotelListingActivity> create(
      Provider<HotelCustomPreferences> hotelCustomPreferencesProvider) {
    return new HotelListingActivity_MembersInjector(hotelCustomPreferencesProvider);
  }

  @Override
  public void injectMembers(HotelListingActivity instance) {
    // Whether each call gives the same instance depends on how HotelCustomPreferences is scoped in
    // its binding.
    injectHotelCustomPreferences(instance, hotelCustomPreferencesProvider.get());
  }

  public static void injectHotelCustomPreferences(HotelListingActivity instance,
      HotelCustomPreferences hotelCustomPreferences) {
    instance.hotelCustomPreferences = hotelCustomPreferences;
  }
}

/*
 * Fills the injected flightsCustomPreference field of FlightCartReviewActivity for Dagger. The
 * provider given to the constructor or to create is kept, and each injectMembers call asks it for
 * an instance and assigns that through the static helper. The field is assigned directly, so it
 * has to stay non-private in the activity.
 */
package com.ralnotec.flights.view.activity;

import com.ralnotec.flights.util.FlightsCustomPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightCartReviewActivity_MembersInjector implements MembersInjector<FlightCartReviewActivity> {
  private final Provider<FlightsCustomPreference> flightsCustomPreferenceProvider;

  public FlightCartReviewActivity_MembersInjector(
      Provider<FlightsCustomPreference> flightsCustomPreferenceProvider) {
    this.flightsCustomPreferenceProvider = flightsCustomPreferenceProvider;
  }

  public static MembersInjector<FlightCartReviewActivity> create(
      Provider<FlightsCustomPreference> flightsCustomPreferenceProvider) {
    return new FlightCartReviewActivity_MembersInjector(flightsCustomPreferenceProvider);
  }

  @Override
  public void injectMembers(FlightCartReviewActivity instance) {
    injectFlightsCustomPreference(instance, flightsCustomPreferenceProvider.get());
  }

  public static void injectFlightsCustomPreference(FlightCartReviewActivity instance,
      FlightsCustomPreference flightsCustomPreference) {
    instance.flightsCustomPreference = flightsCustomPreference;
  }
}

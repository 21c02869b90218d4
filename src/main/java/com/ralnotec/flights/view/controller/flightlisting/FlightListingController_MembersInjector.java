/*
 * Gives a FlightListingController its listing presenter and its custom preference object, using
 * two Providers stored at construction. injectMembers takes one value from each provider and
 * writes them through the two static setters. The presenter is set first and the preference
 * second. Each setter assigns the field directly and can be used by itself to set one dependency
 * without the providers.
 */
package com.ralnotec.flights.view.controller.flightlisting;

import com.ralnotec.flights.presenter.FlightListingPresenter;
import com.ralnotec.flights.util.FlightsCustomPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightListingController_MembersInjector implements MembersInjector<FlightListingController> {
  private final Provider<FlightListingPresenter> flightListingPresenterProvider;

  private final Provider<FlightsCustomPreference> flightsCustomPreferenceProvider;

  public FlightListingController_MembersInjector(
      Provider<FlightListingPresenter> flightListingPresenterProvider,
      Provider<FlightsCustomPreference> flightsCustomPreferenceProvider) {
    this.flightListingPresenterProvider = flightListingPresenterProvider;
    this.flightsCustomPreferenceProvider = flightsCustomPreferenceProvider;
  }

  public static MembersInjector<FlightListingController> create(
      Provider<FlightListingPresenter> flightListingPresenterProvider,
      Provider<FlightsCustomPreference> flightsCustomPreferenceProvider) {
    return new FlightListingController_MembersInjector(flightListingPresenterProvider, flightsCustomPreferenceProvider);
  }

  @Override
  public void injectMembers(FlightListingController instance) {
    // The presenter is set before the preference, so if the presenter provider throws, neither
    // field changes on this call.
    injectFlightListingPresenter(instance, flightListingPresenterProvider.get());
    injectFlightsCustomPreference(instance, flightsCustomPreferenceProvider.get());
  }

  public static void injectFlightListingPresenter(FlightListingController instance,
      FlightListingPresenter flightListingPresenter) {
    instance.flightListingPresenter = flightListingPresenter;
  }

  public static void injectFlightsCustomPreference(FlightListingController instance,
      FlightsCustomPreference flightsCustomPreference) {
    instance.flightsCustomPreference = flightsCustomPreference;
  }
}

/*
 * Dagger members injector that fills the two injectable fields of FlightSearchBoxController, a
 * search presenter and a custom-preference object, from the providers given at construction.
 * injectMembers calls get() on each provider once per call and assigns the results through the
 * static helpers, presenter first. The static helpers assign the fields directly, so those fields
 * must be visible from this package.
 */
package com.ralnotec.flights.view.controller.flightlanding;

import com.ralnotec.flights.presenter.FlightSearchPresenter;
import com.ralnotec.flights.util.FlightsCustomPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightSearchBoxController_MembersInjector
    implements MembersInjector<FlightSearchBoxController> {
  private final Provider<FlightSearchPresenter> flightSearchPresenterProvider;

  private final Provider<FlightsCustomPreference> flightsCustomPreferenceProvider;

  public FlightSearchBoxController_MembersInjector(
      Provider<FlightSearchPresenter> flightSearchPresenterProvider,
      Provider<FlightsCustomPreference> flightsCustomPreferenceProvider) {
    this.flightSearchPresenterProvider = flightSearchPresenterProvider;
    this.flightsCustomPreferenceProvider = flightsCustomPreferenceProvider;
  }

  public static MembersInjector<FlightSearchBoxController> create(
      Provider<FlightSearchPresenter> flightSearchPresenterProvider,
      Provider<FlightsCustomPreference> flightsCustomPreferenceProvider) {
    return new FlightSearchBoxController_MembersInjector(
        flightSearchPresenterProvider, flightsCustomPreferenceProvider);
  }

  /**
   * Whether each call yields a fresh object or a shared one depends on how the provider is scoped
   * in the component.
   */
  @Override
  public void injectMembers(FlightSearchBoxController instance) {
    injectFlightSearchPresenter(instance, flightSearchPresenterProvider.get());
    injectFlightsCustomPreference(instance, flightsCustomPreferenceProvider.get());
  }

  public static void injectFlightSearchPresenter(FlightSearchBoxController instance,
      FlightSearchPresenter flightSearchPresenter) {
    instance.flightSearchPresenter = flightSearchPresenter;
  }

  public static void injectFlightsCustomPreference(FlightSearchBoxController instance,
      FlightsCustomPreference flightsCustomPreference) {
    instance.flightsCustomPreference = flightsCustomPreference;
  }
}

/*
 * Dagger members injector that fills the controller's two public fields from their providers; the
 * controller calls it through the application component at the start of onCreateView.
 */
package com.ralnotec.flights.view.controller.flightdetails;

import com.ralnotec.flights.presenter.FlightDetailsPresenter;
import com.ralnotec.flights.util.FlightsCustomPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightDetailsController_MembersInjector
  implements MembersInjector<FlightDetailsController> {
  private final Provider<FlightDetailsPresenter> flightDetailsPresenterProvider;

  private final Provider<FlightsCustomPreference> flightsCustomPreferenceProvider;

  public FlightDetailsController_MembersInjector(
      Provider<FlightDetailsPresenter> flightDetailsPresenterProvider,
      Provider<FlightsCustomPreference> flightsCustomPreferenceProvider) {
    this.flightDetailsPresenterProvider = flightDetailsPresenterProvider;
    this.flightsCustomPreferenceProvider = flightsCustomPreferenceProvider;
  }

  public static MembersInjector<FlightDetailsController> create(
      Provider<FlightDetailsPresenter> flightDetailsPresenterProvider,
      Provider<FlightsCustomPreference> flightsCustomPreferenceProvider) {
    return new FlightDetailsController_MembersInjector(flightDetailsPresenterProvider,
        flightsCustomPreferenceProvider);
  }

  /**
   * Takes one value from each provider per call, presenter first; whether repeated calls share
   * instances depends on each provider's scope.
   */
  @Override
  public final void injectMembers(FlightDetailsController instance) {
    injectFlightDetailsPresenter(instance, flightDetailsPresenterProvider.get());
    injectFlightsCustomPreference(instance, flightsCustomPreferenceProvider.get());
  }

  /**
   * The static setters write the fields directly, which is why those controller fields cannot be
   * private.
   */
  public static void injectFlightDetailsPresenter(FlightDetailsController instance,
      FlightDetailsPresenter flightDetailsPresenter) {
    instance.flightDetailsPresenter = flightDetailsPresenter;
  }

  public static void injectFlightsCustomPreference(FlightDetailsController instance,
      FlightsCustomPreference flightsCustomPreference) {
    instance.flightsCustomPreference = flightsCustomPreference;
  }
}

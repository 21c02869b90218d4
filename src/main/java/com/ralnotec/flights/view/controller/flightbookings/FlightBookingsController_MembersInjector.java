/*
 * Writes a presenter from a Dagger Provider into the public flightBookingsPresenter field of a
 * FlightBookingsController. create wraps the provider, and injectMembers fetches one presenter per
 * call. The static injectFlightBookingsPresenter then assigns it to the field.
 */
package com.ralnotec.flights.view.controller.flightbookings;

import com.ralnotec.flights.presenter.FlightBookingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightBookingsController_MembersInjector
    implements MembersInjector<FlightBookingsController> {
  private final Provider<FlightBookingsPresenter> flightBookingsPresenterProvider;

  public FlightBookingsController_MembersInjector(
      Provider<FlightBookingsPresenter> flightBookingsPresenterProvider) {
    this.flightBookingsPresenterProvider = flightBookingsPresenterProvider;
  }

  public static MembersInjector<FlightBookingsController> create(
      Provider<FlightBookingsPresenter> flightBookingsPresenterProvider) {
    return new FlightBookingsController_MembersInjector(flightBookingsPresenterProvider);
  }

  @Override
  public void injectMembers(FlightBookingsController instance) {
    // A fresh get() on each injection, so whether the three booking tabs share one presenter
    // depends on the provider's binding scope.
    injectFlightBookingsPresenter(instance, flightBookingsPresenterProvider.get());
  }

  public static void injectFlightBookingsPresenter(FlightBookingsController instance,
      FlightBookingsPresenter flightBookingsPresenter) {
    instance.flightBookingsPresenter = flightBookingsPresenter;
  }
}

/*
 * Gives an UpcomingBookingsController its bookings presenter from a Provider. injectMembers asks
 * the provider for one presenter and passes it to the static injectFlightBookingsPresenter, which
 * writes it straight into the controller's field. The static setter can also be called on its own
 * to set a presenter without going through the provider.
 */
package com.ralnotec.flights.view.controller.flightlanding;

import com.ralnotec.flights.presenter.FlightBookingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingBookingsController_MembersInjector implements MembersInjector<UpcomingBookingsController> {
  private final Provider<FlightBookingsPresenter> flightBookingsPresenterProvider;

  public UpcomingBookingsController_MembersInjector(
      Provider<FlightBookingsPresenter> flightBookingsPresenterProvider) {
    this.flightBookingsPresenterProvider = flightBookingsPresenterProvider;
  }

  public static MembersInjector<UpcomingBookingsController> create(
      Provider<FlightBookingsPresenter> flightBookingsPresenterProvider) {
    return new UpcomingBookingsController_MembersInjector(flightBookingsPresenterProvider);
  }

  @Override
  public void injectMembers(UpcomingBookingsController instance) {
    // The provider is asked again on every call, so its binding decides whether controllers share
    // one presenter.
    injectFlightBookingsPresenter(instance, flightBookingsPresenterProvider.get());
  }

  public static void injectFlightBookingsPresenter(UpcomingBookingsController instance,
      FlightBookingsPresenter flightBookingsPresenter) {
    instance.flightBookingsPresenter = flightBookingsPresenter;
  }
}

/*
 * Gives a FlightSortFilterTabController its filter presenter. injectMembers takes one presenter
 * from the provider stored at construction and passes it to the static
 * injectFlightFilterPresenter, which assigns the controller's public field directly.
 */
package com.ralnotec.flights.view.controller.flightlisting;

import com.ralnotec.flights.presenter.mvpviewstate.FlightFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightSortFilterTabController_MembersInjector implements MembersInjector<FlightSortFilterTabController> {
  private final Provider<FlightFilterPresenter> flightFilterPresenterProvider;

  public FlightSortFilterTabController_MembersInjector(
      Provider<FlightFilterPresenter> flightFilterPresenterProvider) {
    this.flightFilterPresenterProvider = flightFilterPresenterProvider;
  }

  public static MembersInjector<FlightSortFilterTabController> create(
      Provider<FlightFilterPresenter> flightFilterPresenterProvider) {
    return new FlightSortFilterTabController_MembersInjector(flightFilterPresenterProvider);
  }

  @Override
  public void injectMembers(FlightSortFilterTabController instance) {
    // This value is what the controller's createPresenter later returns. Injection must therefore
    // happen before the presenter is requested, or createPresenter returns null.
    injectFlightFilterPresenter(instance, flightFilterPresenterProvider.get());
  }

  public static void injectFlightFilterPresenter(FlightSortFilterTabController instance,
      FlightFilterPresenter flightFilterPresenter) {
    instance.flightFilterPresenter = flightFilterPresenter;
  }
}

/*
 * Dagger members injector for LandingRecentSearchesController that sets its single public
 * flightSearchPresenter field. injectMembers takes one instance from the provider per call and
 * hands it to the static helper. The helper assigns the field directly, so the field holds
 * whatever the provider returned at that moment.
 */
package com.ralnotec.flights.view.controller.flightlanding;

import com.ralnotec.flights.presenter.FlightSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingRecentSearchesController_MembersInjector
    implements MembersInjector<LandingRecentSearchesController> {
  private final Provider<FlightSearchPresenter> flightSearchPresenterProvider;

  public LandingRecentSearchesController_MembersInjector(
      Provider<FlightSearchPresenter> flightSearchPresenterProvider) {
    this.flightSearchPresenterProvider = flightSearchPresenterProvider;
  }

  public static MembersInjector<LandingRecentSearchesController> create(
      Provider<FlightSearchPresenter> flightSearchPresenterProvider) {
    return new LandingRecentSearchesController_MembersInjector(flightSearchPresenterProvider);
  }

  @Override
  public void injectMembers(LandingRecentSearchesController instance) {
    injectFlightSearchPresenter(instance, flightSearchPresenterProvider.get());
  }

  public static void injectFlightSearchPresenter(LandingRecentSearchesController instance,
      FlightSearchPresenter flightSearchPresenter) {
    instance.flightSearchPresenter = flightSearchPresenter;
  }
}

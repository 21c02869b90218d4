/*
 * Sets the flights API field of a traveller-details presenter that already exists, taking the
 * value from a provider at each injection.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravellerDetailsPresenter_MembersInjector
    implements MembersInjector<TravellerDetailsPresenter> {
  private final Provider<FlightsApi> flightsApiProvider;

  public TravellerDetailsPresenter_MembersInjector(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  public static MembersInjector<TravellerDetailsPresenter> create(
      Provider<FlightsApi> flightsApiProvider) {
    return new TravellerDetailsPresenter_MembersInjector(flightsApiProvider);
  }

  @Override
  public void injectMembers(TravellerDetailsPresenter instance) {
    injectFlightsApi(instance, flightsApiProvider.get());
  }

  /**
   * Both injectMembers and the presenter factory use this method. It writes the field directly, so
   * the field must stay visible to this package.
   */
  public static void injectFlightsApi(TravellerDetailsPresenter instance, FlightsApi flightsApi) {
    instance.flightsApi = flightsApi;
  }
}

/*
 * Sets the flightsApi field on an existing FlightDetailsPresenter, either from a held provider or
 * from a value passed in.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightDetailsPresenter_MembersInjector
    implements MembersInjector<FlightDetailsPresenter> {
  private final Provider<FlightsApi> flightsApiProvider;

  public FlightDetailsPresenter_MembersInjector(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  public static MembersInjector<FlightDetailsPresenter> create(
      Provider<FlightsApi> flightsApiProvider) {
    return new FlightDetailsPresenter_MembersInjector(flightsApiProvider);
  }

  @Override
  public void injectMembers(FlightDetailsPresenter instance) {
    // The provider is asked on every injection.
    injectFlightsApi(instance, flightsApiProvider.get());
  }

  /**
   * Static so the factory can fill the field without an injector object.
   */
  public static void injectFlightsApi(FlightDetailsPresenter instance, FlightsApi flightsApi) {
    instance.flightsApi = flightsApi;
  }
}

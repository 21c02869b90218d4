/*
 * Creates FlightDetailsPresenter with its no-argument constructor and then fills flightsApi from
 * the provider.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import javax.inject.Provider;

public final class FlightDetailsPresenter_Factory implements Provider {
  private final Provider<FlightsApi> flightsApiProvider;

  public FlightDetailsPresenter_Factory(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  public static FlightDetailsPresenter_Factory create(Provider<FlightsApi> flightsApiProvider) {
    return new FlightDetailsPresenter_Factory(flightsApiProvider);
  }

  public static FlightDetailsPresenter newInstance() {
    return new FlightDetailsPresenter();
  }

  @Override
  public FlightDetailsPresenter get() {
    // flightsApi is still null until the next line, so the constructor cannot use it.
    FlightDetailsPresenter instance = newInstance();
    FlightDetailsPresenter_MembersInjector.injectFlightsApi(instance, flightsApiProvider.get());
    return instance;
  }
}

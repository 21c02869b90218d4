/*
 * Provider that builds a FlightFilterPresenter from a FlightsApi provider; get asks that provider
 * for a FlightsApi on each call and passes it to the constructor, so every get returns a new
 * presenter.
 */
package com.ralnotec.flights.presenter.mvpviewstate;

import com.ralnotec.flights.grpc.FlightsApi;

import javax.inject.Provider;

public final class FlightFilterPresenter_Factory implements Provider<FlightFilterPresenter> {
  private final Provider<FlightsApi> flightsApiProvider;

  public FlightFilterPresenter_Factory(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  @Override
  public FlightFilterPresenter get() {
    return newInstance(flightsApiProvider.get());
  }

  public static FlightFilterPresenter_Factory create(Provider<FlightsApi> flightsApiProvider) {
    return new FlightFilterPresenter_Factory(flightsApiProvider);
  }

  /**
   * Builds the presenter directly from a FlightsApi, without going through a provider.
   */
  public static FlightFilterPresenter newInstance(FlightsApi flightsApi) {
    return new FlightFilterPresenter(flightsApi);
  }
}

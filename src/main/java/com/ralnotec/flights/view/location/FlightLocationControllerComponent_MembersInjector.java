/*
 * Sets the flightsApi field of a FlightLocationControllerComponent from a Provider, obtaining a
 * new value from the provider on each injectMembers call.
 */
package com.ralnotec.flights.view.location;

import com.ralnotec.flights.grpc.FlightsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightLocationControllerComponent_MembersInjector implements MembersInjector<FlightLocationControllerComponent> {
  private final Provider<FlightsApi> flightsApiProvider;

  public FlightLocationControllerComponent_MembersInjector(
      Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  public static MembersInjector<FlightLocationControllerComponent> create(
      Provider<FlightsApi> flightsApiProvider) {
    return new FlightLocationControllerComponent_MembersInjector(flightsApiProvider);
  }

  @Override
  public void injectMembers(FlightLocationControllerComponent instance) {
    // The provider is asked for a value on every injection, not once when the injector is built.
    injectFlightsApi(instance, flightsApiProvider.get());
  }

  public static void injectFlightsApi(FlightLocationControllerComponent instance,
      FlightsApi flightsApi) {
    instance.flightsApi = flightsApi;
  }
}

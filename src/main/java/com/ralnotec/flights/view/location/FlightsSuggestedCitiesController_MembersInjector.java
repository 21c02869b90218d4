/*
 * Sets the flightsApi field of a FlightsSuggestedCitiesController from a Provider;
 * FlightsSuggestedCitiesController triggers this from intializeDagger, not from its constructor.
 */
package com.ralnotec.flights.view.location;

import com.ralnotec.flights.grpc.FlightsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightsSuggestedCitiesController_MembersInjector implements MembersInjector<FlightsSuggestedCitiesController> {
  private final Provider<FlightsApi> flightsApiProvider;

  public FlightsSuggestedCitiesController_MembersInjector(
      Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  public static MembersInjector<FlightsSuggestedCitiesController> create(
      Provider<FlightsApi> flightsApiProvider) {
    return new FlightsSuggestedCitiesController_MembersInjector(flightsApiProvider);
  }

  @Override
  public void injectMembers(FlightsSuggestedCitiesController instance) {
    // A new value is obtained from the provider on each injection and written straight into the
    // public field.
    injectFlightsApi(instance, flightsApiProvider.get());
  }

  public static void injectFlightsApi(FlightsSuggestedCitiesController instance,
      FlightsApi flightsApi) {
    instance.flightsApi = flightsApi;
  }
}

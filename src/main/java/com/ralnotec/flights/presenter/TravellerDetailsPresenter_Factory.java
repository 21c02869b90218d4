/*
 * Builds a traveller-details presenter for the dependency graph. It creates the presenter with its
 * no-argument constructor, then sets the flights API field from the provider that was passed in at
 * construction.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import javax.inject.Provider;

public final class TravellerDetailsPresenter_Factory implements Provider {
  private final Provider<FlightsApi> flightsApiProvider;

  public TravellerDetailsPresenter_Factory(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  public static TravellerDetailsPresenter_Factory create(Provider<FlightsApi> flightsApiProvider) {
    return new TravellerDetailsPresenter_Factory(flightsApiProvider);
  }

  public static TravellerDetailsPresenter newInstance() {
    return new TravellerDetailsPresenter();
  }

  @Override
  public TravellerDetailsPresenter get() {
    // The API is taken from the provider anew on every get, so each presenter gets whatever the
    // provider yields at that moment.
    TravellerDetailsPresenter instance = newInstance();
    TravellerDetailsPresenter_MembersInjector.injectFlightsApi(instance, flightsApiProvider.get());
    return instance;
  }
}

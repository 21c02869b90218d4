/*
 * Creates ETicketsPresenter with its no-argument constructor, then sets its flightsApi field from
 * the provider.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import javax.inject.Provider;

public final class ETicketsPresenter_Factory implements Provider {
  private final Provider<FlightsApi> flightsApiProvider;

  public ETicketsPresenter_Factory(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  public static ETicketsPresenter_Factory create(Provider<FlightsApi> flightsApiProvider) {
    return new ETicketsPresenter_Factory(flightsApiProvider);
  }

  public static ETicketsPresenter newInstance() {
    return new ETicketsPresenter();
  }

  @Override
  public ETicketsPresenter get() {
    // The field is filled only after construction, so flightsApi is still null while the
    // constructor runs.
    ETicketsPresenter instance = newInstance();
    ETicketsPresenter_MembersInjector.injectFlightsApi(instance, flightsApiProvider.get());
    return instance;
  }
}

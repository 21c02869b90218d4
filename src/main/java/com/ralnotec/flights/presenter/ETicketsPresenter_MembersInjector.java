/*
 * Sets the injected flightsApi field of an existing ETicketsPresenter, either from a held provider
 * or from a value passed in directly.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ETicketsPresenter_MembersInjector
    implements MembersInjector<ETicketsPresenter> {
  private final Provider<FlightsApi> flightsApiProvider;

  public ETicketsPresenter_MembersInjector(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  public static MembersInjector<ETicketsPresenter> create(
      Provider<FlightsApi> flightsApiProvider) {
    return new ETicketsPresenter_MembersInjector(flightsApiProvider);
  }

  @Override
  public void injectMembers(ETicketsPresenter instance) {
    // The provider is asked on every injection, so repeated calls may set a different instance.
    injectFlightsApi(instance, flightsApiProvider.get());
  }

  /**
   * Static so the factory can set the field without creating an injector object.
   */
  public static void injectFlightsApi(ETicketsPresenter instance, FlightsApi flightsApi) {
    instance.flightsApi = flightsApi;
  }
}

/*
 * Supplies BaseSortFilterPresenter instances, taking a FlightsApi from the held provider for each
 * one.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import javax.inject.Provider;

public final class BaseSortFilterPresenter_Factory implements Provider {
  private final Provider<FlightsApi> flightsApiProvider;

  public BaseSortFilterPresenter_Factory(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  public static BaseSortFilterPresenter_Factory create(Provider<FlightsApi> flightsApiProvider) {
    return new BaseSortFilterPresenter_Factory(flightsApiProvider);
  }

  /**
   * Builds a presenter straight from a FlightsApi already in hand, with no provider involved.
   */
  public static BaseSortFilterPresenter newInstance(FlightsApi flightsApi) {
    return new BaseSortFilterPresenter(flightsApi);
  }

  @Override
  public BaseSortFilterPresenter get() {
    // Each call asks the provider again and creates a new presenter.
    return newInstance(flightsApiProvider.get());
  }
}

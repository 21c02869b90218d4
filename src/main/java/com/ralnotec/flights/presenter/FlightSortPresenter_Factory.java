package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import javax.inject.Provider;

/**
 * Supplies FlightSortPresenter instances by passing the API from the held provider to the
 * constructor. Every get call builds a new presenter and asks the provider again, and newInstance
 * builds one from an API given directly.
 */
public final class FlightSortPresenter_Factory implements Provider<FlightSortPresenter> {
  private final Provider<FlightsApi> flightsApiProvider;

  public FlightSortPresenter_Factory(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  @Override
  public final FlightSortPresenter get() {  
    return newInstance(flightsApiProvider.get());
  }

  public static FlightSortPresenter_Factory create(Provider<FlightsApi> flightsApiProvider) {  
      return new FlightSortPresenter_Factory(flightsApiProvider);
  }

  public static FlightSortPresenter newInstance(FlightsApi flightsApi) {  
      return new FlightSortPresenter(flightsApi);
  }
}

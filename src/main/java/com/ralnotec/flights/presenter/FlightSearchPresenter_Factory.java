/*
 * Supplies FlightSearchPresenter instances by passing the API from the held provider to the
 * constructor. Every get call builds a new presenter and asks the provider again, and newInstance
 * builds one from an API given directly.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import javax.inject.Provider;

public final class FlightSearchPresenter_Factory implements Provider<FlightSearchPresenter> {
  private final Provider<FlightsApi> flightsApiProvider;

  public FlightSearchPresenter_Factory(Provider<FlightsApi> flightsApiProvider) {
    this.flightsApiProvider = flightsApiProvider;
  }

  @Override
  public final FlightSearchPresenter get() {  
    return newInstance(flightsApiProvider.get());
  }

  public static FlightSearchPresenter_Factory create(Provider<FlightsApi> flightsApiProvider) {  
      return new FlightSearchPresenter_Factory(flightsApiProvider);
  }

  public static FlightSearchPresenter newInstance(FlightsApi flightsApi) {  
      return new FlightSearchPresenter(flightsApi);
  }
}

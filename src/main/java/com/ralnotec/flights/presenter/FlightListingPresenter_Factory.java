/*
 * Supplies FlightListingPresenter instances: get builds one with the no-argument constructor, then
 * sets its flightsApi through FlightListingPresenter_MembersInjector. Each get call makes a new
 * presenter and asks the provider for an API again.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import javax.inject.Provider;

public final class FlightListingPresenter_Factory implements Provider<FlightListingPresenter> {
    private final Provider<FlightsApi> flightsApiProvider;

    public FlightListingPresenter_Factory(Provider<FlightsApi> flightsApiProvider) {
        this.flightsApiProvider = flightsApiProvider;
    }

    @Override
    public final FlightListingPresenter get() {
        // The API is set after construction because the presenter's constructor takes no
        // arguments.
        FlightListingPresenter instance = newInstance();
        FlightListingPresenter_MembersInjector.injectFlightsApi(instance, flightsApiProvider.get());
        return instance;
    }

    public static FlightListingPresenter_Factory create(Provider<FlightsApi> flightsApiProvider) {
        return new FlightListingPresenter_Factory(flightsApiProvider);
    }

    /** Proxies {@link FlightListingPresenter#FlightListingPresenter()}. */
    public static FlightListingPresenter newInstance() {
        return new FlightListingPresenter();
    }
}

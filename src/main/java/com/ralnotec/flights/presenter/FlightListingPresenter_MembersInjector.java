/*
 * Assigns the flightsApi field of an existing FlightListingPresenter, either from the held
 * provider in injectMembers or from a value passed to the static injectFlightsApi, which the
 * listing factory calls.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flights.grpc.FlightsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightListingPresenter_MembersInjector implements MembersInjector<FlightListingPresenter> {
    private final Provider<FlightsApi> flightsApiProvider;

    public FlightListingPresenter_MembersInjector(Provider<FlightsApi> flightsApiProvider) {
        this.flightsApiProvider = flightsApiProvider;
    }

    @Override
    public final void injectMembers(FlightListingPresenter instance) {
        injectFlightsApi(instance, flightsApiProvider.get());
    }

    public static MembersInjector<FlightListingPresenter> create(Provider<FlightsApi> flightsApiProvider) {
        return new FlightListingPresenter_MembersInjector(flightsApiProvider);
    }

    /**
     * Writes the public field directly; a later call replaces the earlier API.
     */
    public static void injectFlightsApi(FlightListingPresenter instance, FlightsApi flightsApi) {
        instance.flightsApi = flightsApi;
    }
}

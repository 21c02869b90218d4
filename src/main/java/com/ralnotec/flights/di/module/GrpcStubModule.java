/*
 * Builds the flight gRPC layer for the flight scope. getFlightsStubProvider wraps the shared
 * IGrpcControlRoom in a FlightsStubProvider. getFlightApiEndpoint then passes that
 * IFlightStubProvider, together with the Rx scheduler base, into FlightsObservableImpl. Dagger
 * therefore has to resolve the stub provider before the API endpoint, because the second method
 * takes the first one's result.
 */
package com.ralnotec.flights.di.module;

import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.grpc.FlightsObservableImpl;
import com.ralnotec.flights.grpc.FlightsStubProvider;
import com.ralnotec.flights.grpc.IFlightStubProvider;
import com.ralnotec.flights.scopes.FlightScope;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.Module;
import dagger.Provides;

@Module
public class GrpcStubModule {
    @Provides
    @FlightScope
    public IFlightStubProvider getFlightsStubProvider(IGrpcControlRoom iGrpcControlRoom) {
        return new FlightsStubProvider(iGrpcControlRoom);
    }

    @Provides
    @FlightScope
    public FlightsApi getFlightApiEndpoint(IFlightStubProvider provider,
                                           RxSchedulersAbstractBase rxSchedulersAbstractBase) {
        return new FlightsObservableImpl(provider, rxSchedulersAbstractBase);
    }

}

/*
 * Lets Dagger obtain FlightsApi through GrpcStubModule.getFlightApiEndpoint. The constructor
 * stores the module and two dependency Providers, and get() pulls the current IFlightStubProvider
 * and scheduler base from them before it calls the module. The static create and
 * getFlightApiEndpoint methods let callers build the factory, or call the module with explicit
 * arguments, without a factory instance.
 */
package com.ralnotec.flights.di.module;

import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.grpc.IFlightStubProvider;
import com.ralnotec.rx.RxSchedulersAbstractBase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrpcStubModule_GetFlightApiEndpointFactory implements Provider {
    private final GrpcStubModule module;
    private final Provider<IFlightStubProvider> flightStubProvider;
    private final Provider<RxSchedulersAbstractBase> rxSchedulersAbstractBaseProvider;

    public GrpcStubModule_GetFlightApiEndpointFactory(GrpcStubModule module, Provider<IFlightStubProvider> flightStubProvider, Provider<RxSchedulersAbstractBase> rxSchedulersAbstractBaseProvider) {
        this.module = module;
        this.flightStubProvider = flightStubProvider;
        this.rxSchedulersAbstractBaseProvider = rxSchedulersAbstractBaseProvider;
    }

    public static GrpcStubModule_GetFlightApiEndpointFactory create(GrpcStubModule module, Provider<IFlightStubProvider> flightStubProvider, Provider<RxSchedulersAbstractBase> rxSchedulersAbstractBaseProvider) {
        return new GrpcStubModule_GetFlightApiEndpointFactory(module, flightStubProvider, rxSchedulersAbstractBaseProvider);
    }

    public static FlightsApi getFlightApiEndpoint(GrpcStubModule instance, IFlightStubProvider provider, RxSchedulersAbstractBase rxSchedulersAbstractBase) {
        // If the module returns a null FlightsApi, this throws NullPointerException with the
        // message instead of injecting null.
        return Preconditions.checkNotNull(instance.getFlightApiEndpoint(provider, rxSchedulersAbstractBase), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final FlightsApi get() {
        // Dependencies are fetched on each get(), not at construction. Java evaluates arguments
        // left to right, so the stub provider is requested before the schedulers.
        return getFlightApiEndpoint(module, flightStubProvider.get(), rxSchedulersAbstractBaseProvider.get());
    }
}

/*
 * Flight-scoped component that exposes the shared FlightsApi and builds itself from the
 * application's parent component.
 */
package com.ralnotec.flights.di.component;

import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.scopes.FlightScope;
import com.ralnotec.sdk.NucleiApplication;

@FlightScope
public interface FlightsGraph extends FlightComponent {

    FlightsApi getFlightsApi();

    final class Initializer {

        /**
         * Each call builds a new graph, so FlightsApi instances are shared only within one
         * returned graph.
         */
        public static FlightsGraph initialize() {
            return DaggerFlightsGraph.builder()
                    .graph(NucleiApplication.getInstance().getComponent())
                    .build();
        }
    }
}

/*
 * Supplies FlightsCustomPreference to Dagger's flight scope by creating a new instance, with no
 * arguments, each time the method runs.
 */
package com.ralnotec.flights.di.module;

import com.ralnotec.flights.scopes.FlightScope;
import com.ralnotec.flights.util.FlightsCustomPreference;

import dagger.Module;
import dagger.Provides;

@Module
public class FlightModule {
    @Provides
    @FlightScope
    public FlightsCustomPreference getCustompreference() {
        return new FlightsCustomPreference();
    }
}

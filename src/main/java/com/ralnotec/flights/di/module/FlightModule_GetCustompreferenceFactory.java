/*
 * Wraps FlightModule.getCustompreference as a Provider: both get() and the static helper call the
 * module method and reject a null result. The factory keeps no instance, so each get() builds a
 * new object unless the component caches the scoped value.
 */
package com.ralnotec.flights.di.module;

import com.ralnotec.flights.util.FlightsCustomPreference;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlightModule_GetCustompreferenceFactory implements Provider {
    private final FlightModule module;

    public FlightModule_GetCustompreferenceFactory(FlightModule module) {
        this.module = module;
    }

    public static FlightModule_GetCustompreferenceFactory create(FlightModule module) {
        return new FlightModule_GetCustompreferenceFactory(module);
    }

    public static FlightsCustomPreference getCustompreference(FlightModule instance) {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(
                instance.getCustompreference(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final FlightsCustomPreference get() {
        return getCustompreference(module);
    }
}

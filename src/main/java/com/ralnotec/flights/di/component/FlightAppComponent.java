/*
 * Flight-scoped component that adds nothing to FlightComponent.
 */
package com.ralnotec.flights.di.component;

import com.ralnotec.flights.scopes.FlightScope;

@FlightScope

public interface FlightAppComponent extends FlightComponent {


}

package com.ralnotec.flights.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per flights graph.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FlightScope {
}

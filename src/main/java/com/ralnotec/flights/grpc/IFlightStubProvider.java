/*
 * Abstracts where the six flight services' blocking stubs come from, so code that issues flight
 * RPCs can be given FlightsStubProvider or another implementation through this interface.
 */
package com.ralnotec.flights.grpc;

import com.ralnotec.flight.v1.FlightDetailsServiceGrpc;
import com.ralnotec.flight.v1.FlightLandingServiceGrpc;
import com.ralnotec.flight.v1.FlightListingServiceGrpc;
import com.ralnotec.flight.v1.FlightOrderReviewServiceGrpc;
import com.ralnotec.flight.v1.FlightTicketServiceGrpc;
import com.ralnotec.flight.v1.FlightTravellerDetailsServiceGrpc;

/**
 * The blocking stubs of the six flight services.
 */
public interface IFlightStubProvider {
    /**
     * FlightsStubProvider returns the same instance on every call, which this interface itself
     * does not require.
     */
    FlightLandingServiceGrpc.FlightLandingServiceBlockingStub getLandingBlockingStub();

    FlightListingServiceGrpc.FlightListingServiceBlockingStub getListingServiceBlockingStub();

    FlightDetailsServiceGrpc.FlightDetailsServiceBlockingStub getDetailsServiceBlockingStub();

    FlightTravellerDetailsServiceGrpc.FlightTravellerDetailsServiceBlockingStub getTravellerDetailsServiceStub();

    FlightOrderReviewServiceGrpc.FlightOrderReviewServiceBlockingStub getOrderReviewServiceBlockingStub();

    FlightTicketServiceGrpc.FlightTicketServiceBlockingStub getFlightTicketServiceBlockingStub();
}

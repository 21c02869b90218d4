/*
 * Creates one blocking stub for each of the six flight gRPC services from the single channel it
 * takes from the control room at construction. Every getter returns those same instances. The
 * stubs are final and built eagerly, so all calls through this provider share that channel, and
 * this class never closes it. Blocking stubs hold the calling thread until each RPC replies, so
 * callers need to run them off the Android main thread.
 */
package com.ralnotec.flights.grpc;

import com.ralnotec.flight.v1.FlightDetailsServiceGrpc;
import com.ralnotec.flight.v1.FlightLandingServiceGrpc;
import com.ralnotec.flight.v1.FlightListingServiceGrpc;
import com.ralnotec.flight.v1.FlightOrderReviewServiceGrpc;
import com.ralnotec.flight.v1.FlightTicketServiceGrpc;
import com.ralnotec.flight.v1.FlightTravellerDetailsServiceGrpc;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import io.grpc.ManagedChannel;

/**
 * Builds every flight service stub once over the channel the control room supplies.
 */
public class FlightsStubProvider implements IFlightStubProvider {
    private final FlightLandingServiceGrpc.FlightLandingServiceBlockingStub landingBlockingStub;
    private final FlightListingServiceGrpc.FlightListingServiceBlockingStub listingServiceBlockingStub;
    private final FlightDetailsServiceGrpc.FlightDetailsServiceBlockingStub detailsServiceBlockingStub;
    private final FlightTravellerDetailsServiceGrpc.FlightTravellerDetailsServiceBlockingStub travellerDetailsServiceStub;
    private final FlightOrderReviewServiceGrpc.FlightOrderReviewServiceBlockingStub orderReviewServiceBlockingStub;
    private final FlightTicketServiceGrpc.FlightTicketServiceBlockingStub flightTicketServiceBlockingStub;

    /**
     * The control room is asked for its channel only here, so any channel it hands out later does
     * not reach this provider's stubs.
     */
    public FlightsStubProvider(IGrpcControlRoom controlRoom) {
        ManagedChannel channel = controlRoom.getChannel();
        // The stubs carry no deadline or call options; such options have to be added per call or
        // on these lines.
        landingBlockingStub = FlightLandingServiceGrpc.newBlockingStub(channel);
        listingServiceBlockingStub = FlightListingServiceGrpc.newBlockingStub(channel);
        detailsServiceBlockingStub = FlightDetailsServiceGrpc.newBlockingStub(channel);
        travellerDetailsServiceStub = FlightTravellerDetailsServiceGrpc.newBlockingStub(channel);
        orderReviewServiceBlockingStub = FlightOrderReviewServiceGrpc.newBlockingStub(channel);
        flightTicketServiceBlockingStub = FlightTicketServiceGrpc.newBlockingStub(channel);
    }

    @Override
    public FlightLandingServiceGrpc.FlightLandingServiceBlockingStub getLandingBlockingStub() {
        // Returns the instance built in the constructor, so repeated calls never create new stubs.
        return landingBlockingStub;
    }

    @Override
    public FlightListingServiceGrpc.FlightListingServiceBlockingStub getListingServiceBlockingStub() {
        return listingServiceBlockingStub;
    }

    @Override
    public FlightDetailsServiceGrpc.FlightDetailsServiceBlockingStub getDetailsServiceBlockingStub() {
        return detailsServiceBlockingStub;
    }

    @Override
    public FlightTravellerDetailsServiceGrpc.FlightTravellerDetailsServiceBlockingStub getTravellerDetailsServiceStub() {
        return travellerDetailsServiceStub;
    }

    @Override
    public FlightOrderReviewServiceGrpc.FlightOrderReviewServiceBlockingStub getOrderReviewServiceBlockingStub() {
        return orderReviewServiceBlockingStub;
    }

    @Override
    public FlightTicketServiceGrpc.FlightTicketServiceBlockingStub getFlightTicketServiceBlockingStub() {
        return flightTicketServiceBlockingStub;
    }
}

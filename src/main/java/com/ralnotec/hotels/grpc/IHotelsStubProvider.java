/*
 * Hands out the blocking gRPC stubs of the seven hotels services, so callers need only this one
 * provider. GrpcStubModule supplies a HotelsStubProvider built over the control room, and builds
 * HotelsApiObservableImpl over it.
 */
package com.ralnotec.hotels.grpc;

import com.gonuclei.hotels.proto.v1.service.HotelBookingGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelCancellationGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelDetailsServiceGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelFavouriteGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelLandingGrpc;
import com.gonuclei.hotels.proto.v1.service.ListingServiceGrpc;
import com.gonuclei.hotels.proto.v1.service.UserServiceGrpc;

/**
 * The blocking stubs of the hotels services.
 */
public interface IHotelsStubProvider {

    /**
     * A call on a blocking stub waits on the calling thread until the server replies.
     */
    HotelBookingGrpc.HotelBookingBlockingStub getHotelBookingServiceBlockingStub();

    HotelCancellationGrpc.HotelCancellationBlockingStub getHotelCancellationServiceBlockingStub();

    HotelDetailsServiceGrpc.HotelDetailsServiceBlockingStub getHotelDetailsServiceBlockingStub();

    HotelFavouriteGrpc.HotelFavouriteBlockingStub getHotelFavouriteServiceBlockingStub();

    HotelLandingGrpc.HotelLandingBlockingStub getHotelLandingServiceBlockingStub();

    ListingServiceGrpc.ListingServiceBlockingStub getHotelListingServiceBlockingStub();

    UserServiceGrpc.UserServiceBlockingStub getUserServiceBlockingStub();
}

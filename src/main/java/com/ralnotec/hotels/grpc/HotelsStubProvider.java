/*
 * Builds one blocking stub for each of seven hotel gRPC services on a single channel taken from
 * the control room at construction. It returns those same stub instances through the
 * IHotelsStubProvider getters. All stubs share that one channel, so they share its connection and
 * its lifetime, and the getters never create new stubs.
 */
package com.ralnotec.hotels.grpc;

import com.gonuclei.hotels.proto.v1.service.HotelBookingGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelCancellationGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelDetailsServiceGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelFavouriteGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelLandingGrpc;
import com.gonuclei.hotels.proto.v1.service.ListingServiceGrpc;
import com.gonuclei.hotels.proto.v1.service.UserServiceGrpc;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import io.grpc.ManagedChannel;

public class HotelsStubProvider implements IHotelsStubProvider {

    /**
     * The fields are final and set only in the constructor, so each getter returns the same
     * instance for the life of this provider.
     */
    private final HotelLandingGrpc.HotelLandingBlockingStub hotelLandingServiceBlockingStub;
    private final ListingServiceGrpc.ListingServiceBlockingStub hotelListingServiceBlockingStub;
    private final HotelDetailsServiceGrpc.HotelDetailsServiceBlockingStub hotelDetailsServiceBlockingStub;
    private final HotelFavouriteGrpc.HotelFavouriteBlockingStub hotelFavouriteServiceBlockingStub;
    private final HotelBookingGrpc.HotelBookingBlockingStub hotelBookingServiceBlockingStub;
    private final HotelCancellationGrpc.HotelCancellationBlockingStub hotelCancellationServiceBlockingStub;
    private final UserServiceGrpc.UserServiceBlockingStub userServiceBlockingStub;

    /**
     * The channel is read only once, so if the control room later exposes a different channel,
     * these stubs keep sending on the one captured here; once that channel is shut down, calls
     * through any stub here fail.
     */
    public HotelsStubProvider(IGrpcControlRoom controlRoom) {
        ManagedChannel channel = controlRoom.getChannel();
        hotelLandingServiceBlockingStub = HotelLandingGrpc.newBlockingStub(channel);
        hotelListingServiceBlockingStub = ListingServiceGrpc.newBlockingStub(channel);
        hotelDetailsServiceBlockingStub = HotelDetailsServiceGrpc.newBlockingStub(channel);
        hotelFavouriteServiceBlockingStub = HotelFavouriteGrpc.newBlockingStub(channel);
        hotelBookingServiceBlockingStub = HotelBookingGrpc.newBlockingStub(channel);
        hotelCancellationServiceBlockingStub = HotelCancellationGrpc.newBlockingStub(channel);
        userServiceBlockingStub = UserServiceGrpc.newBlockingStub(channel);
    }

    @Override
    public HotelBookingGrpc.HotelBookingBlockingStub getHotelBookingServiceBlockingStub() {
        return hotelBookingServiceBlockingStub;
    }

    @Override
    public HotelCancellationGrpc.HotelCancellationBlockingStub getHotelCancellationServiceBlockingStub() {
        return hotelCancellationServiceBlockingStub;
    }

    @Override
    public HotelDetailsServiceGrpc.HotelDetailsServiceBlockingStub getHotelDetailsServiceBlockingStub() {
        return hotelDetailsServiceBlockingStub;
    }

    @Override
    public HotelFavouriteGrpc.HotelFavouriteBlockingStub getHotelFavouriteServiceBlockingStub() {
        return hotelFavouriteServiceBlockingStub;
    }

    @Override
    public HotelLandingGrpc.HotelLandingBlockingStub getHotelLandingServiceBlockingStub() {
        return hotelLandingServiceBlockingStub;
    }

    /**
     * Serves search listing, sort options and filter items, which all take a HotelListingRequest.
     */
    @Override
    public ListingServiceGrpc.ListingServiceBlockingStub getHotelListingServiceBlockingStub() {
        return hotelListingServiceBlockingStub;
    }

    /**
     * HotelsApiObservableImpl uses this stub both to read and to save traveller profiles.
     */
    @Override
    public UserServiceGrpc.UserServiceBlockingStub getUserServiceBlockingStub() {
        return userServiceBlockingStub;
    }
}

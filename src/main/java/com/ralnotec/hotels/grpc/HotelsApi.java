/*
 * Declares the asynchronous hotel API that callers use for landing data, search listing, hotel
 * details, booking, cancellation, traveller profiles and place lookups. Every operation takes a
 * protobuf request message and returns an RxJava Observable of the reply, so callers subscribe to
 * the result rather than blocking on the network. HotelsApiObservableImpl implements it by sending
 * each method to a gRPC blocking stub.
 */
package com.ralnotec.hotels.grpc;

import com.bizdirect.commonservice.proto.messages.AutoCompleteRequest;
import com.bizdirect.commonservice.proto.messages.AutoCompleteResponse;
import com.bizdirect.commonservice.proto.messages.LocationResponse;
import com.bizdirect.commonservice.proto.messages.PlaceIdRequest;
import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.hotels.proto.v1.message.BookingDetailRequest;
import com.gonuclei.hotels.proto.v1.message.BookingDetailResponse;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateRequest;
import com.gonuclei.hotels.proto.v1.message.BookingReviewRequest;
import com.gonuclei.hotels.proto.v1.message.BookingTypeRequest;
import com.gonuclei.hotels.proto.v1.message.BookingsListResponse;
import com.gonuclei.hotels.proto.v1.message.CancelRequest;
import com.gonuclei.hotels.proto.v1.message.CancelResponse;
import com.gonuclei.hotels.proto.v1.message.GetTravellerProfileListResponse;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsRequest;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsResponse;
import com.gonuclei.hotels.proto.v1.message.HotelEmptyRequest;
import com.gonuclei.hotels.proto.v1.message.HotelFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelListingRequest;
import com.gonuclei.hotels.proto.v1.message.HotelListingResponse;
import com.gonuclei.hotels.proto.v1.message.HotelSortingOption;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigRequest;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigResponse;
import com.gonuclei.hotels.proto.v1.message.PopularDestination;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocationRequest;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocationResponse;
import com.gonuclei.hotels.proto.v1.message.TravellerProfile;
import com.gonuclei.hotels.proto.v1.message.TravellerProfileResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HotelsApi {

    /**
     * getPlaceDetails and autoCompleteAddress use message types from the common service package
     * rather than the hotels package.
     */
    Observable<LocationResponse> getPlaceDetails(PlaceIdRequest placeDetails);

    Observable<HotelsConfigResponse> fetchConfig(HotelsConfigRequest empty);

    Observable<SuggestedLocationResponse> fetchSuggestedLocation(SuggestedLocationRequest request);

    Observable<PopularDestination> fetchPopularDestinations(HotelEmptyRequest hotelEmptyRequest);

    Observable<HotelListingResponse> fetchHotelSearchListing(HotelListingRequest request);

    /**
     * Sort options and filter items are emitted as plain lists rather than as response messages,
     * so subscribers see only the list that the server reply carries.
     */
    Observable<List<HotelSortingOption>> fetchHotelSortOptions(HotelListingRequest request);

    Observable<List<HotelFilterData>> fetchHotelFilterItems(HotelListingRequest request);

    Observable<HotelDetailsResponse> fetchHotelDetails(HotelDetailsRequest request);

    Observable<ProvisionalBookingResponse> hotelProvisionalBooking(ProvisionalBookingRequest request);

    /**
     * initiateBooking and bookingReview both emit the shared CartReviewResponse type from the
     * common messages package, so code that handles one result can handle the other.
     */
    Observable<CartReviewResponse> initiateBooking(BookingInitiateRequest request);

    Observable<TravellerProfileResponse> addOrUpdateTravellerProfile(TravellerProfile request);

    /**
     * This is the only method with no parameter; the implementation builds an empty protobuf
     * message itself.
     */
    Observable<GetTravellerProfileListResponse> getTravellerProfileList();

    Observable<AutoCompleteResponse> autoCompleteAddress(AutoCompleteRequest request);

    Observable<CartReviewResponse> bookingReview(BookingReviewRequest request);

    Observable<CancelResponse> cancelBooking(CancelRequest request);

    Observable<BookingDetailResponse> fetchBookingDetails(BookingDetailRequest request);

    Observable<BookingsListResponse> fetchBookings(BookingTypeRequest request);
}

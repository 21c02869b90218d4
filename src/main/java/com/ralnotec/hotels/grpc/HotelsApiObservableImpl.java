/*
 * Turns gRPC blocking stubs into the Observable-based HotelsApi. Each public method captures its
 * request in a lambda that calls a private helper and passes that lambda to
 * RpcCallUtil.getObservableIOToMain, which builds the returned Observable. The network call runs
 * only when that lambda is invoked, not when the public method returns. Hotel operations use stubs
 * fetched from the IHotelsStubProvider on every call, while place details and address autocomplete
 * use one common-service stub captured in the constructor. Helpers declare throws Throwable, so
 * any stub failure propagates out of the lambda into RpcCallUtil.
 */
package com.ralnotec.hotels.grpc;

import com.bizdirect.commonservice.proto.messages.AutoCompleteRequest;
import com.bizdirect.commonservice.proto.messages.AutoCompleteResponse;
import com.bizdirect.commonservice.proto.messages.LocationResponse;
import com.bizdirect.commonservice.proto.messages.PlaceIdRequest;
import com.bizdirect.commonservice.proto.services.CommonServiceGrpc;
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
import com.google.protobuf.Empty;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import io.reactivex.Observable;

import java.util.List;

public class HotelsApiObservableImpl implements HotelsApi {

    /**
     * Read on each hotel call rather than cached, and it is public and non-final, so replacing it
     * changes which stubs later calls use; a call that has already fetched its stub keeps that
     * stub.
     */
    public IHotelsStubProvider hotelsStubProvider;
    /**
     * Taken once from the location provider at construction, so getPlaceDetails and
     * autoCompleteAddress keep using this stub even if the provider would later return a different
     * one.
     */
    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    /**
     * A null locationStubProvider fails here at once, but a null hotelsStubProvider is not
     * detected until a hotel method's lambda runs; locationStubProvider itself is not retained.
     */
    public HotelsApiObservableImpl(IHotelsStubProvider hotelsStubProvider, ILocationStubProvider locationStubProvider) {
        this.hotelsStubProvider = hotelsStubProvider;
        this.blockingStub = locationStubProvider.getBlockingStub();
    }

    @Override
    public Observable<HotelsConfigResponse> fetchConfig(HotelsConfigRequest empty) {
        // fetchConfig, fetchPopularDestinations and fetchSuggestedLocation all go to the landing
        // service stub.
        return RpcCallUtil.getObservableIOToMain(() -> fetchConfigCall(empty));
    }

    private HotelsConfigResponse fetchConfigCall(HotelsConfigRequest empty) throws Throwable {
        return hotelsStubProvider.getHotelLandingServiceBlockingStub().fetchConfig(empty);
    }

    @Override
    public Observable<SuggestedLocationResponse> fetchSuggestedLocation(SuggestedLocationRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchSuggestedLocationCall(request));
    }

    @Override
    public Observable<PopularDestination> fetchPopularDestinations(HotelEmptyRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchPopularDestinationsCall(request));
    }

    @Override
    public Observable<HotelListingResponse> fetchHotelSearchListing(HotelListingRequest request) {
        // Search listing, sort options and filter items all go to the listing stub and take the
        // same HotelListingRequest type, so one request object can serve all three.
        return RpcCallUtil.getObservableIOToMain(() -> fetchSearchListingCall(request));
    }

    @Override
    public Observable<List<HotelSortingOption>> fetchHotelSortOptions(HotelListingRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchSortOptionsCall(request));
    }

    @Override
    public Observable<List<HotelFilterData>> fetchHotelFilterItems(HotelListingRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchFilterItemsCall(request));
    }

    @Override
    public Observable<HotelDetailsResponse> fetchHotelDetails(HotelDetailsRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchHotelDetailsCall(request));
    }

    @Override
    public Observable<ProvisionalBookingResponse> hotelProvisionalBooking(ProvisionalBookingRequest request) {
        // Provisional booking, booking initiation, booking review and the bookings list all go to
        // the booking service stub.
        return RpcCallUtil.getObservableIOToMain(() -> provisionalBookCall(request));
    }

    @Override
    public Observable<CartReviewResponse> initiateBooking(BookingInitiateRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> initiateBookingCall(request));
    }

    @Override
    public Observable<TravellerProfileResponse> addOrUpdateTravellerProfile(TravellerProfile request) {
        return RpcCallUtil.getObservableIOToMain(() -> saveTravellerProfile(request));
    }

    @Override
    public Observable<GetTravellerProfileListResponse> getTravellerProfileList() {
        // The lambda captures no request because the helper builds its own.
        return RpcCallUtil.getObservableIOToMain(() -> listTravellerProfiles());
    }

    @Override
    public Observable<AutoCompleteResponse> autoCompleteAddress(AutoCompleteRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> suggestAddresses(request));
    }

    @Override
    public Observable<CartReviewResponse> bookingReview(BookingReviewRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> reviewBookingCall(request));
    }

    @Override
    public Observable<CancelResponse> cancelBooking(CancelRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> cancelBookingCall(request));
    }

    @Override
    public Observable<BookingDetailResponse> fetchBookingDetails(BookingDetailRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchBookingDetailsCall(request));
    }

    @Override
    public Observable<BookingsListResponse> fetchBookings(BookingTypeRequest request) {
        return RpcCallUtil.getObservableIOToMain(() -> fetchBookingsCall(request));
    }

    @Override
    public Observable<LocationResponse> getPlaceDetails(PlaceIdRequest placeDetails) {
        return RpcCallUtil.getObservableIOToMain(() -> loadPlaceDetails(placeDetails));
    }

    private LocationResponse loadPlaceDetails(PlaceIdRequest placeDetails) throws Throwable {
        return blockingStub.getPlaceDetails(placeDetails);
    }

    private GetTravellerProfileListResponse listTravellerProfiles() throws Throwable {
        // The user service call takes a google.protobuf.Empty, so a fresh empty message is built
        // on each call and the caller has nothing to pass.
        return hotelsStubProvider.getUserServiceBlockingStub().getTravellerProfileList(Empty.newBuilder().build());

    }

    private ProvisionalBookingResponse provisionalBookCall(ProvisionalBookingRequest request) throws Throwable {
        return hotelsStubProvider.getHotelBookingServiceBlockingStub().provisionalBooking(request);
    }

    private CartReviewResponse initiateBookingCall(BookingInitiateRequest request) throws Throwable {
        return hotelsStubProvider.getHotelBookingServiceBlockingStub().initiateBooking(request);
    }

    private TravellerProfileResponse saveTravellerProfile(TravellerProfile request) throws Throwable {
        return hotelsStubProvider.getUserServiceBlockingStub().addOrUpdateTravellerProfile(request);
    }

    private AutoCompleteResponse suggestAddresses(AutoCompleteRequest request) throws Throwable {
        // Address autocomplete shares the location stub with loadPlaceDetails; the request and
        // reply are common-service messages passed through unchanged.
        return blockingStub.autoComplete(request);
    }

    private CartReviewResponse reviewBookingCall(BookingReviewRequest request) throws Throwable {
        return hotelsStubProvider.getHotelBookingServiceBlockingStub().bookingReview(request);
    }

    private CancelResponse cancelBookingCall(CancelRequest request) throws Throwable {
        return hotelsStubProvider.getHotelCancellationServiceBlockingStub().cancelBooking(request);
    }

    private BookingDetailResponse fetchBookingDetailsCall(BookingDetailRequest request) throws Throwable {
        // Booking details are read from the cancellation stub, as cancelBookingCall is, not from
        // the booking stub that serves fetchBookingsCall.
        return hotelsStubProvider.getHotelCancellationServiceBlockingStub().fetchBookingDetails(request);
    }

    private BookingsListResponse fetchBookingsCall(BookingTypeRequest request) throws Throwable {
        return hotelsStubProvider.getHotelBookingServiceBlockingStub().fetchBookings(request);
    }

    private HotelDetailsResponse fetchHotelDetailsCall(HotelDetailsRequest request) throws Throwable {
        return hotelsStubProvider.getHotelDetailsServiceBlockingStub().fetchHotelDetails(request);
    }

    private List fetchFilterItemsCall(HotelListingRequest request) throws Throwable {
        // Unwraps the filter reply and returns only its repeated filter item list, dropping the
        // wrapper; the raw List return type lets it be emitted as List<HotelFilterData> without a
        // cast, and a reply with no items gives an empty list.
        return hotelsStubProvider.getHotelListingServiceBlockingStub().fetchFilterItems(request).getFilterItemDataList();
    }

    private HotelListingResponse fetchSearchListingCall(HotelListingRequest request) throws Throwable {
        return hotelsStubProvider.getHotelListingServiceBlockingStub().fetchHotelListing(request);
    }

    private List fetchSortOptionsCall(HotelListingRequest request) throws Throwable {
        // Same unwrapping for sort options: only the sortList repeated field reaches subscribers,
        // and a reply with no options emits an empty list.
        return hotelsStubProvider.getHotelListingServiceBlockingStub().fetchSortOptions(request).getSortListList();
    }

    private PopularDestination fetchPopularDestinationsCall(HotelEmptyRequest empty) throws Throwable {
        return hotelsStubProvider.getHotelLandingServiceBlockingStub().fetchPopularDestinations(empty);
    }

    private SuggestedLocationResponse fetchSuggestedLocationCall(SuggestedLocationRequest request) throws Throwable {
        return hotelsStubProvider.getHotelLandingServiceBlockingStub().fetchSuggestedLocation(request);
    }
}

/*
 * Adapts the flight gRPC services to RxJava Observables. Each FlightsApi method gives
 * RpcCallUtil.getObservableIOToMain a lambda that calls a private helper. Each helper asks the
 * injected IFlightStubProvider for one blocking stub and makes a single call, passing the request
 * through unchanged. The stub provider is the only state the calls share, and nothing here orders
 * one call before another. No helper catches, retries or transforms anything, so responses and
 * stub exceptions reach RpcCallUtil as they are.
 */
package com.ralnotec.flights.grpc;

import com.common.proto.messages.CartReviewResponse;
import com.ralnotec.flight.v1.AirportSearchRequest;
import com.ralnotec.flight.v1.AirportSuggestionsRequest;
import com.ralnotec.flight.v1.AirportSuggestionsResponse;
import com.ralnotec.flight.v1.CancelReasonsAndRefundResponse;
import com.ralnotec.flight.v1.CancelTicketRequest;
import com.ralnotec.flight.v1.CancelTicketStatusResponse;
import com.ralnotec.flight.v1.ConfigRequest;
import com.ralnotec.flight.v1.ConfigResponse;
import com.ralnotec.flight.v1.ConfirmBookingResponse;
import com.ralnotec.flight.v1.FareCalendarRequest;
import com.ralnotec.flight.v1.FareCalendarResponse;
import com.ralnotec.flight.v1.FlightBookingsRequest;
import com.ralnotec.flight.v1.FlightBookingsResponse;
import com.ralnotec.flight.v1.FlightDetailsRequest;
import com.ralnotec.flight.v1.FlightDetailsResponse;
import com.ralnotec.flight.v1.FlightETicketRequest;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightListSortFilterResponse;
import com.ralnotec.flight.v1.FlightListSortFilterResponseV2;
import com.ralnotec.flight.v1.FlightListingResponse;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.FlightsReviewOrderRequest;
import com.ralnotec.flight.v1.FlightsSearchRequest;
import com.ralnotec.flight.v1.FlightsTicketCancelResponse;
import com.ralnotec.flight.v1.FlightsTravellersDetailsResponse;
import com.ralnotec.flight.v1.FlightsTravellersRequest;
import com.ralnotec.flight.v1.InitFlightBookingRequest;
import com.ralnotec.flight.v1.NearByAirportResponse;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import io.reactivex.Observable;

public class FlightsObservableImpl implements FlightsApi {

    /**
     * Asked for a stub inside every helper call rather than once at construction, so each request
     * uses whatever stub the provider returns at that moment.
     */
    public IFlightStubProvider flightStubProvider;
    public RxSchedulersAbstractBase rxSchedulersAbstractBase;

    /**
     * GrpcStubModule.getFlightApiEndpoint calls this constructor. It stores both references as
     * given, with no null checks.
     */
    public FlightsObservableImpl(IFlightStubProvider provider, RxSchedulersAbstractBase rxSchedulersAbstractBase) {
        this.flightStubProvider = provider;
        this.rxSchedulersAbstractBase = rxSchedulersAbstractBase;
    }

    /**
     * The call sits in a lambda, so cancelTicket and its stub lookup run only when RpcCallUtil
     * invokes the lambda, not while this method returns.
     */
    @Override
    public Observable<CancelTicketStatusResponse> cancelFlightTicket(CancelTicketRequest cancelFlightTicketRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> cancelTicket(cancelFlightTicketRequest));
    }

    @Override
    public Observable<AirportSuggestionsResponse> getAirportSearchResults(AirportSearchRequest airportSearchRequest) {
        // Airport search goes to the landing stub. The same stub serves suggested cities, popular
        // cities, nearby airports, config and the fare calendar.
        return RpcCallUtil.getObservableIOToMain(() -> airportSearchResults(airportSearchRequest));
    }

    @Override
    public Observable<CancelReasonsAndRefundResponse> getCancelReasonsAndRefundDetails(FlightTicketCancelRequest flightTicketCancelRequest) {
        // Takes the same FlightTicketCancelRequest type as getTicketCancelData but calls a
        // different ticket-service RPC, which returns cancel reasons and refund details.
        return RpcCallUtil.getObservableIOToMain(() -> cancelReasonsAndRefund(flightTicketCancelRequest));
    }

    @Override
    public Observable<ConfigResponse> getConfig(ConfigRequest request) {
        // Config is fetched from the landing stub, not from a separate service.
        return RpcCallUtil.getObservableIOToMain(() -> config(request));
    }

    @Override
    public Observable<ConfirmBookingResponse> getConfirmBooking(FlightsReviewOrderRequest flightsReviewOrderRequest) {
        // Routes to confirmBooking, which calls the order review stub's confirmBooking. That is
        // the same stub and request type as getReviewCartDetails.
        return RpcCallUtil.getObservableIOToMain(() -> confirmBooking(flightsReviewOrderRequest));
    }

    @Override
    public Observable<FlightETicketResponse> getETicket(FlightETicketRequest flightETicketRequest) {
        // E-tickets come from the ticket service stub, like every cancellation and bookings call
        // in this class.
        return RpcCallUtil.getObservableIOToMain(() -> eTicket(flightETicketRequest));
    }

    @Override
    public Observable<FareCalendarResponse> getFareCalendar(FareCalendarRequest fareCalendarRequest) {
        // The fare calendar also uses the landing stub.
        return RpcCallUtil.getObservableIOToMain(() -> fareCalendar(fareCalendarRequest));
    }

    @Override
    public Observable<FlightBookingsResponse> getFlightBookingsData(FlightBookingsRequest flightBookingsRequest) {
        // Bookings data goes through the ticket service stub rather than the order review stub.
        return RpcCallUtil.getObservableIOToMain(() -> flightBookingsData(flightBookingsRequest));
    }

    @Override
    public Observable<FlightDetailsResponse> getFlightDetails(FlightDetailsRequest flightDetailsRequest) {
        // This is the only method routed to the details stub.
        return RpcCallUtil.getObservableIOToMain(() -> flightDetails(flightDetailsRequest));
    }

    @Override
    public Observable<FlightListSortFilterResponse> getFlightSortFilters(FlightsSearchRequest flightsSearchRequest) {
        // Takes the same FlightsSearchRequest as getSearchFlights and getFlightSortFiltersV2, and
        // all three use the listing stub.
        return RpcCallUtil.getObservableIOToMain(() -> sortFilters(flightsSearchRequest));
    }

    @Override
    public Observable<FlightListSortFilterResponseV2> getFlightSortFiltersV2(FlightsSearchRequest flightsSearchRequest) {
        // Differs from getFlightSortFilters only in the RPC it calls and the response type it
        // returns.
        return RpcCallUtil.getObservableIOToMain(() -> sortFiltersV2(flightsSearchRequest));
    }

    @Override
    public Observable<NearByAirportResponse> getNearByAirport(AirportSuggestionsRequest airportSuggestionsRequest) {
        // Nearby, popular and suggested lookups all take AirportSuggestionsRequest but hit three
        // distinct landing RPCs.
        return RpcCallUtil.getObservableIOToMain(() -> nearByAirport(airportSuggestionsRequest));
    }

    @Override
    public Observable<AirportSuggestionsResponse> getPopularCities(AirportSuggestionsRequest airportSuggestionsRequest) {
        // Shares its request and response types with getSuggestedCities. Only the RPC name
        // differs.
        return RpcCallUtil.getObservableIOToMain(() -> popularCities(airportSuggestionsRequest));
    }

    @Override
    public Observable<CartReviewResponse> getReviewCartDetails(FlightsReviewOrderRequest flightsReviewOrderRequest) {
        // Takes the same FlightsReviewOrderRequest type as getConfirmBooking and answers with
        // CartReviewResponse.
        return RpcCallUtil.getObservableIOToMain(() -> reviewCart(flightsReviewOrderRequest));
    }

    @Override
    public Observable<FlightListingResponse> getSearchFlights(FlightsSearchRequest flightsSearchRequest) {
        // The flight search list comes from the listing stub.
        return RpcCallUtil.getObservableIOToMain(() -> searchFlightList(flightsSearchRequest));
    }

    @Override
    public Observable<AirportSuggestionsResponse> getSuggestedCities(AirportSuggestionsRequest suggestionsRequest) {
        // getSuggestedCities and getAirportSearchResults both return AirportSuggestionsResponse,
        // but their request types differ.
        return RpcCallUtil.getObservableIOToMain(() -> suggestedCities(suggestionsRequest));
    }

    @Override
    public Observable<FlightsTicketCancelResponse> getTicketCancelData(FlightTicketCancelRequest flightTicketCancelRequest) {
        // Cancel data goes through the ticket service stub. The request type is the one also used
        // for refund details.
        return RpcCallUtil.getObservableIOToMain(() -> ticketCancelData(flightTicketCancelRequest));
    }

    @Override
    public Observable<FlightsTravellersDetailsResponse> getTravellersData(FlightsTravellersRequest flightsTravellersRequest) {
        // Uses getTravellerDetailsServiceStub, the provider method without Blocking in its name,
        // which initFlightBooking also uses.
        return RpcCallUtil.getObservableIOToMain(() -> travellersData(flightsTravellersRequest));
    }

    @Override
    public Observable<CartReviewResponse> initFlightBooking(InitFlightBookingRequest flightBookingRequest) {
        // Returns CartReviewResponse, the same type as getReviewCartDetails, but it reaches the
        // traveller details stub rather than the order review stub.
        return RpcCallUtil.getObservableIOToMain(() -> initBooking(flightBookingRequest));
    }

    /**
     * Every private helper declares throws Throwable so the lambda can pass any stub failure
     * through unchanged. None of them catches, retries or maps errors.
     */
    private CartReviewResponse reviewCart(FlightsReviewOrderRequest flightsReviewOrderRequest) throws Throwable {
        return flightStubProvider.getOrderReviewServiceBlockingStub().reviewCartDetails(flightsReviewOrderRequest);
    }

    /**
     * The listing stub is fetched anew on each call, as every helper does with its stub.
     */
    private FlightListingResponse searchFlightList(FlightsSearchRequest flightsSearchRequest) throws Throwable {
        return flightStubProvider.getListingServiceBlockingStub().getFlightsSearchList(flightsSearchRequest);
    }

    private AirportSuggestionsResponse suggestedCities(AirportSuggestionsRequest airportSuggestionsRequest) throws Throwable {
        return flightStubProvider.getLandingBlockingStub().getSuggestedCities(airportSuggestionsRequest);
    }

    /**
     * The ticket service stub handles cancel data, cancellation, refund details, e-tickets and
     * bookings.
     */
    private FlightsTicketCancelResponse ticketCancelData(FlightTicketCancelRequest flightTicketCancelRequest) throws Throwable {
        return flightStubProvider.getFlightTicketServiceBlockingStub().getTicketCancelData(flightTicketCancelRequest);
    }

    private FlightsTravellersDetailsResponse travellersData(FlightsTravellersRequest flightsTravellersRequest) throws Throwable {
        return flightStubProvider.getTravellerDetailsServiceStub().getTravellersData(flightsTravellersRequest);
    }

    private CartReviewResponse initBooking(InitFlightBookingRequest initFlightBookingRequest) throws Throwable {
        // The request goes to the traveller details stub. The CartReviewResponse comes back
        // untouched.
        return flightStubProvider.getTravellerDetailsServiceStub().initFlightBooking(initFlightBookingRequest);
    }

    private CancelTicketStatusResponse cancelTicket(CancelTicketRequest cancelFlightTicketRequest) throws Throwable {
        // Cancels the ticket through the ticket service stub and returns its status response
        // directly.
        return flightStubProvider.getFlightTicketServiceBlockingStub().cancelFlightTicket(cancelFlightTicketRequest);
    }

    private AirportSuggestionsResponse airportSearchResults(AirportSearchRequest airportSearchRequest) throws Throwable {
        return flightStubProvider.getLandingBlockingStub().getAirportSearchResults(airportSearchRequest);
    }

    private CancelReasonsAndRefundResponse cancelReasonsAndRefund(FlightTicketCancelRequest flightTicketCancelRequest) throws Throwable {
        // The ticket service RPC here is getCancelReasonsAndRefundDetails, distinct from
        // getTicketCancelData even though the request type is the same.
        return flightStubProvider.getFlightTicketServiceBlockingStub().getCancelReasonsAndRefundDetails(flightTicketCancelRequest);
    }

    private ConfigResponse config(ConfigRequest configRequest) throws Throwable {
        return flightStubProvider.getLandingBlockingStub().getConfig(configRequest);
    }

    private ConfirmBookingResponse confirmBooking(FlightsReviewOrderRequest flightsReviewOrderRequest) throws Throwable {
        // Calls confirmBooking on the order review stub and returns a ConfirmBookingResponse, not
        // a cart review.
        return flightStubProvider.getOrderReviewServiceBlockingStub().confirmBooking(flightsReviewOrderRequest);
    }

    private FlightETicketResponse eTicket(FlightETicketRequest flightETicketRequest) throws Throwable {
        return flightStubProvider.getFlightTicketServiceBlockingStub().getETicket(flightETicketRequest);
    }

    private FareCalendarResponse fareCalendar(FareCalendarRequest fareCalendarRequest) throws Throwable {
        // The fare calendar request goes to the landing stub.
        return flightStubProvider.getLandingBlockingStub().getFareCalendar(fareCalendarRequest);
    }

    private FlightBookingsResponse flightBookingsData(FlightBookingsRequest flightBookingsRequest) throws Throwable {
        return flightStubProvider.getFlightTicketServiceBlockingStub().getFlightBookingsData(flightBookingsRequest);
    }

    private FlightDetailsResponse flightDetails(FlightDetailsRequest flightDetailsRequest) throws Throwable {
        // The details stub is used only here.
        return flightStubProvider.getDetailsServiceBlockingStub().getFlightDetails(flightDetailsRequest);
    }

    private FlightListSortFilterResponse sortFilters(FlightsSearchRequest flightsSearchRequest) throws Throwable {
        return flightStubProvider.getListingServiceBlockingStub().getFlightSortFilters(flightsSearchRequest);
    }

    private FlightListSortFilterResponseV2 sortFiltersV2(FlightsSearchRequest flightsSearchRequest) throws Throwable {
        // Same listing stub and request as sortFilters. Only the RPC name and response type
        // differ.
        return flightStubProvider.getListingServiceBlockingStub().getFlightSortFiltersV2(flightsSearchRequest);
    }

    private NearByAirportResponse nearByAirport(AirportSuggestionsRequest airportSuggestionsRequest) throws Throwable {
        // AirportSuggestionsRequest is passed unchanged to the landing stub's nearby-airport RPC.
        return flightStubProvider.getLandingBlockingStub().getNearByAirport(airportSuggestionsRequest);
    }

    private AirportSuggestionsResponse popularCities(AirportSuggestionsRequest airportSuggestionsRequest) throws Throwable {
        // The popular-cities RPC on the landing stub returns AirportSuggestionsResponse like the
        // suggestion RPCs.
        return flightStubProvider.getLandingBlockingStub().getPopularCities(airportSuggestionsRequest);
    }
}

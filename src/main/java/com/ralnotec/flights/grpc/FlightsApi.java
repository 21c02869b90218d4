/*
 * Describes the flights back-end calls as RxJava Observables: each method takes one request
 * message and emits its response message. Several calls share request types, so one built request
 * can be passed to related calls. For example, a FlightsSearchRequest serves the listing and both
 * sort-filter variants.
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

import io.reactivex.Observable;

/**
 * The flights back end's calls as Observables, one per RPC of the six flight services.
 */
public interface FlightsApi {
    /**
     * Cancels with a CancelTicketRequest and answers with a status, unlike the two reads that take
     * FlightTicketCancelRequest.
     */
    Observable<CancelTicketStatusResponse> cancelFlightTicket(CancelTicketRequest cancelFlightTicketRequest);

    /**
     * Free-text airport search shares AirportSuggestionsResponse with getPopularCities and
     * getSuggestedCities.
     */
    Observable<AirportSuggestionsResponse> getAirportSearchResults(AirportSearchRequest airportSearchRequest);

    Observable<CancelReasonsAndRefundResponse> getCancelReasonsAndRefundDetails(FlightTicketCancelRequest flightTicketCancelRequest);

    Observable<ConfigResponse> getConfig(ConfigRequest request);

    /**
     * Takes the same FlightsReviewOrderRequest as getReviewCartDetails, but returns a
     * ConfirmBookingResponse instead of a CartReviewResponse.
     */
    Observable<ConfirmBookingResponse> getConfirmBooking(FlightsReviewOrderRequest flightsReviewOrderRequest);

    Observable<FlightETicketResponse> getETicket(FlightETicketRequest flightETicketRequest);

    Observable<FareCalendarResponse> getFareCalendar(FareCalendarRequest fareCalendarRequest);

    Observable<FlightBookingsResponse> getFlightBookingsData(FlightBookingsRequest flightBookingsRequest);

    Observable<FlightDetailsResponse> getFlightDetails(FlightDetailsRequest flightDetailsRequest);

    /**
     * Takes the same request as getSearchFlights; the V2 method below takes it too, but returns
     * FlightListSortFilterResponseV2.
     */
    Observable<FlightListSortFilterResponse> getFlightSortFilters(FlightsSearchRequest flightsSearchRequest);

    Observable<FlightListSortFilterResponseV2> getFlightSortFiltersV2(FlightsSearchRequest flightsSearchRequest);

    /**
     * Nearby airports use the suggestions request, but return NearByAirportResponse rather than
     * AirportSuggestionsResponse.
     */
    Observable<NearByAirportResponse> getNearByAirport(AirportSuggestionsRequest airportSuggestionsRequest);

    Observable<AirportSuggestionsResponse> getPopularCities(AirportSuggestionsRequest airportSuggestionsRequest);

    Observable<CartReviewResponse> getReviewCartDetails(FlightsReviewOrderRequest flightsReviewOrderRequest);

    Observable<FlightListingResponse> getSearchFlights(FlightsSearchRequest flightsSearchRequest);

    Observable<AirportSuggestionsResponse> getSuggestedCities(AirportSuggestionsRequest suggestionsRequest);

    /**
     * Reads cancel data from the same request as getCancelReasonsAndRefundDetails; the
     * cancellation itself goes through cancelFlightTicket.
     */
    Observable<FlightsTicketCancelResponse> getTicketCancelData(FlightTicketCancelRequest flightTicketCancelRequest);

    Observable<FlightsTravellersDetailsResponse> getTravellersData(FlightsTravellersRequest flightsTravellersRequest);

    /**
     * Starting a booking returns a CartReviewResponse, the same type as getReviewCartDetails.
     */
    Observable<CartReviewResponse> initFlightBooking(InitFlightBookingRequest flightBookingRequest);
}

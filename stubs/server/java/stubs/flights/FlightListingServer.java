/*
 * Replacement flights back end, listing service: the flights of a search (one way; domestic
 * return as two lists with lower fares for a same-airline pair; international return as combined
 * cards), sorted and filtered as the request asks, with quick filters, and the sort and filter
 * groups that the search offers.
 */
package stubs.flights;

import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.CtaErrorAction;
import com.ralnotec.flight.v1.ErrorHandlingDetails;
import com.ralnotec.flight.v1.FilterItem;
import com.ralnotec.flight.v1.FilterOption;
import com.ralnotec.flight.v1.FilterState;
import com.ralnotec.flight.v1.FlightDiscountMap;
import com.ralnotec.flight.v1.FlightFilterOption;
import com.ralnotec.flight.v1.FlightListSortFilterResponse;
import com.ralnotec.flight.v1.FlightListSortFilterResponseV2;
import com.ralnotec.flight.v1.FlightListingResponse;
import com.ralnotec.flight.v1.FlightListingServiceGrpc;
import com.ralnotec.flight.v1.FlightsErrorCode;
import com.ralnotec.flight.v1.FlightsListing;
import com.ralnotec.flight.v1.FlightsSearchRequest;
import com.ralnotec.flight.v1.ListingSegmentDetails;
import com.ralnotec.flight.v1.QuickFilter;
import com.ralnotec.flight.v1.SegmentAirlineInfo;
import com.ralnotec.flight.v1.SegmentFareDetails;
import com.ralnotec.flight.v1.SegmentFareList;
import com.ralnotec.flight.v1.SortingOption;
import com.ralnotec.flight.v1.SortingOptions;

import io.grpc.stub.StreamObserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class FlightListingServer extends FlightListingServiceGrpc.FlightListingServiceImplBase {
  static final String STOPS = "STOPS";
  static final String DEPARTURE_TIME = "DEPARTURE_TIME";
  static final String AIRLINE = "AIRLINE";
  static final String REFUNDABLE = "REFUNDABLE";
  /** Departure-time slots: value, title, first hour, hour after the last. */
  private static final String[][] SLOTS = {
      {"EARLY_MORNING", "Before 6 AM", "0", "6"}, {"MORNING", "6 AM - 12 PM", "6", "12"},
      {"AFTERNOON", "12 PM - 6 PM", "12", "18"}, {"NIGHT", "After 6 PM", "18", "24"}};
  /** Sort values and names; the first is the default. */
  private static final String[][] SORTS = {
      {"PRICE_LOW_TO_HIGH", "Cheapest"}, {"DEPARTURE_EARLY", "Early departure"},
      {"DEPARTURE_LATE", "Late departure"}, {"DURATION_SHORT", "Fastest"}};
  /** Same-airline round trips of a domestic search cost this much less on each way. */
  static final double PAIR_DISCOUNT = 0.05;

  private final FlightsData data = FlightsData.get();

  @Override
  public void getFlightsSearchList(FlightsSearchRequest request, StreamObserver<FlightListingResponse> observer) {
    FlightLandingServer.reply(observer, search(request));
  }

  FlightListingResponse search(FlightsSearchRequest request) {
    FlightListingResponse.Builder response = FlightListingResponse.newBuilder()
        .setBaseUrl(FlightsData.BASE_URL)
        .setIsRoundTrip(request.getIsRoundTrip())
        .setIsInternational(data.isInternational(request.getSrc(), request.getDes()));
    List<FlightsData.Flight> onward;
    List<FlightsData.Flight> back = new ArrayList<>();
    String party = FlightsData.party(request.getAdultCount(), request.getChildCount(), request.getInfantCount(),
        request.getTravellerClassValue());
    try {
      onward = bookable(data.flights(request.getSrc(), request.getDes(),
          LocalDate.parse(request.getDepartDate(), FlightsData.REQUEST_DATE), party));
      if (request.getIsRoundTrip()) {
        back = bookable(data.flights(request.getDes(), request.getSrc(),
            LocalDate.parse(request.getReturnDate(), FlightsData.REQUEST_DATE), party));
      }
    } catch (DateTimeParseException e) {
      return response.setStatus(FlightLandingServer.failed("bad date"))
          .setErrorHandlingDetails(error(FlightsErrorCode.FL_NO_RESULTS_AVAILABLE, "Please check the travel dates"))
          .build();
    }
    if (onward.isEmpty() || (request.getIsRoundTrip() && back.isEmpty())) {
      return response.setStatus(FlightLandingServer.failed("no flights"))
          .setErrorHandlingDetails(error(FlightsErrorCode.FL_NO_RESULTS_AVAILABLE, "No flights found for this search"))
          .build();
    }
    for (FlightsData.Flight f : onward) {
      response.putIconMapping(f.schedule.airlineCode, airlineInfo(f.schedule.airlineCode));
    }
    for (FlightsData.Flight f : back) {
      response.putIconMapping(f.schedule.airlineCode, airlineInfo(f.schedule.airlineCode));
    }
    response.addAllQuickFilters(quickFilters(request));
    List<FlightsData.Flight> onwardShown = filter(onward, request, AppliedFilterOnListType.ONWARD);
    List<FlightsData.Flight> backShown = filter(back, request, AppliedFilterOnListType.RETURN);
    if (request.getIsRoundTrip() && response.getIsInternational()) {
      List<FlightsListing> combined = new ArrayList<>();
      for (FlightsData.Flight out : onwardShown) {
        for (FlightsData.Flight in : backShown) {
          if (in.departSeconds() > out.arrivalSeconds()) {
            combined.add(combine(out, in));
          }
        }
      }
      sortListings(combined, request.getOnwardSortBy());
      response.addAllOnwardFlights(combined);
    } else {
      response.addAllOnwardFlights(listings(onwardShown, request.getOnwardSortBy()));
      response.addAllReturnFlights(listings(backShown, request.getReturnSortBy()));
      if (request.getIsRoundTrip()) {
        response.putAllDiscountMapping(pairDiscounts(onwardShown, backShown));
      }
    }
    if (response.getOnwardFlightsCount() == 0 || (request.getIsRoundTrip() && !response.getIsInternational()
        && response.getReturnFlightsCount() == 0)) {
      return response.clearOnwardFlights().clearReturnFlights().clearDiscountMapping()
          .setStatus(FlightLandingServer.failed("no flight matches the filters"))
          .setErrorHandlingDetails(error(FlightsErrorCode.FL_API_INVALID_FILTER, "No flight matches the filters"))
          .build();
    }
    return response.setStatus(FlightLandingServer.success()).build();
  }

  /** Flights that have not left yet. */
  private static List<FlightsData.Flight> bookable(List<FlightsData.Flight> flights) {
    List<FlightsData.Flight> left = new ArrayList<>();
    for (FlightsData.Flight f : flights) {
      if (f.departSeconds() > Instant.now().getEpochSecond()) {
        left.add(f);
      }
    }
    return left;
  }

  private static ErrorHandlingDetails error(FlightsErrorCode code, String title) {
    return ErrorHandlingDetails.newBuilder().setErrorCode(code).setErrorAction(CtaErrorAction.INLINE)
        .setTitle(title).build();
  }

  private SegmentAirlineInfo airlineInfo(String code) {
    String[] airline = data.airlines.get(code);
    return SegmentAirlineInfo.newBuilder().setAirlineName(airline[1]).setAirlineIconUrl(airline[2]).build();
  }

  /** The value of a flight for a filter type. */
  private static String value(FlightsData.Flight f, String filterType) {
    switch (filterType) {
      case STOPS:
        return String.valueOf(f.stops());
      case DEPARTURE_TIME:
        for (String[] slot : SLOTS) {
          if (f.schedule.departs.getHour() < Integer.parseInt(slot[3])) {
            return slot[0];
          }
        }
        return null;
      case AIRLINE:
        return f.schedule.airlineCode;
      case REFUNDABLE:
        return String.valueOf(f.schedule.refundable);
      default:
        return null;
    }
  }

  /**
   * Keeps the flights that match every filter given for the list: one of the selected values of
   * each filter type.
   */
  static List<FlightsData.Flight> filter(List<FlightsData.Flight> flights, FlightsSearchRequest request,
                                         AppliedFilterOnListType list) {
    List<FlightsData.Flight> kept = new ArrayList<>();
    for (FlightsData.Flight f : flights) {
      boolean matches = true;
      for (FilterOption option : request.getFilterOptionsList()) {
        if (option.getFilterDetail().getAppliedFilterOn() == list
            && !option.getFilterDetail().getSelectedFiltersList().isEmpty()
            && !option.getFilterDetail().getSelectedFiltersList().contains(value(f, option.getFilterType()))) {
          matches = false;
        }
      }
      if (matches) {
        kept.add(f);
      }
    }
    return kept;
  }

  private List<FlightsListing> listings(List<FlightsData.Flight> flights, String sortBy) {
    List<FlightsListing> listings = new ArrayList<>();
    for (FlightsData.Flight f : flights) {
      listings.add(FlightsListing.newBuilder().setSegmentId(f.segmentId())
          .setOnwardSegmentDetails(segment(f)).addAllFareList(fares(f, 1)).setRefundable(f.schedule.refundable)
          .setHasFreeMeal(f.schedule.freeMeal).setHandBaggageOnlyFare(f.schedule.handBaggageOnly).build());
    }
    sortListings(listings, sortBy);
    return listings;
  }

  private FlightsListing combine(FlightsData.Flight out, FlightsData.Flight in) {
    List<SegmentFareDetails> fares = new ArrayList<>();
    for (String[] partner : data.partners) {
      fares.add(fare(partner, out, out.fare(partner) + in.fare(partner)));
    }
    fares.sort(Comparator.comparingDouble(SegmentFareDetails::getFare));
    return FlightsListing.newBuilder().setSegmentId(out.segmentId() + "|" + in.segmentId())
        .setOnwardSegmentDetails(segment(out)).setReturnSegmentDetails(segment(in)).addAllFareList(fares)
        .setRefundable(out.schedule.refundable && in.schedule.refundable)
        .setHasFreeMeal(out.schedule.freeMeal && in.schedule.freeMeal)
        .setHandBaggageOnlyFare(out.schedule.handBaggageOnly || in.schedule.handBaggageOnly).build();
  }

  private ListingSegmentDetails segment(FlightsData.Flight f) {
    return ListingSegmentDetails.newBuilder().setAirlineInfo(airlineInfo(f.schedule.airlineCode))
        .setAirlineCode(f.schedule.airlineCode)
        .setDepartTime(f.schedule.departs.toString())
        .setArrivalTime(f.schedule.departs.plusMinutes(f.schedule.minutes).toString())
        .setDuration(duration(f.schedule.minutes)).setStops(String.valueOf(f.stops()))
        .setDepartTimestamp(f.departSeconds()).setArrivalTimestamp(f.arrivalSeconds())
        .setSourceAirportCode(data.airports.get(f.schedule.src))
        .setDestinationAirportCode(data.airports.get(f.schedule.des)).build();
  }

  static String duration(int minutes) {
    return (minutes / 60) + "h " + (minutes % 60) + "m";
  }

  /** The fares of each partner, the cheapest first, times the given factor. */
  private List<SegmentFareDetails> fares(FlightsData.Flight f, double factor) {
    List<SegmentFareDetails> fares = new ArrayList<>();
    for (String[] partner : data.partners) {
      fares.add(fare(partner, f, Math.round(f.fare(partner) * factor)));
    }
    fares.sort(Comparator.comparingDouble(SegmentFareDetails::getFare));
    return fares;
  }

  private SegmentFareDetails fare(String[] partner, FlightsData.Flight f, double amount) {
    return SegmentFareDetails.newBuilder().setPartnerId(Integer.parseInt(partner[0])).setPartnerName(partner[1])
        .setCurrencySymbol(data.config.get("currency_symbol")).setFare(amount)
        .setFareId(f.segmentId() + "/" + partner[0]).build();
  }

  /** For each onward flight, the lower fares of both ways with each return flight of its airline. */
  private Map<String, FlightDiscountMap> pairDiscounts(List<FlightsData.Flight> onward, List<FlightsData.Flight> back) {
    Map<String, FlightDiscountMap> discounts = new LinkedHashMap<>();
    for (FlightsData.Flight out : onward) {
      FlightDiscountMap.Builder pairs = FlightDiscountMap.newBuilder();
      for (FlightsData.Flight in : back) {
        if (in.schedule.airlineCode.equals(out.schedule.airlineCode)) {
          pairs.putOnwardDiscountMap(in.segmentId(), SegmentFareList.newBuilder()
              .addAllSegmentFareDetailsList(fares(out, 1 - PAIR_DISCOUNT)).build());
          pairs.putReturnDiscountMap(in.segmentId(), SegmentFareList.newBuilder()
              .addAllSegmentFareDetailsList(fares(in, 1 - PAIR_DISCOUNT)).build());
        }
      }
      if (pairs.getOnwardDiscountMapCount() > 0) {
        discounts.put(out.segmentId(), pairs.build());
      }
    }
    return discounts;
  }

  static void sortListings(List<FlightsListing> listings, String sortBy) {
    Function<FlightsListing, Double> key;
    switch (sortBy.isEmpty() ? SORTS[0][0] : sortBy) {
      case "DEPARTURE_EARLY":
        key = l -> (double) l.getOnwardSegmentDetails().getDepartTimestamp();
        break;
      case "DEPARTURE_LATE":
        key = l -> (double) -l.getOnwardSegmentDetails().getDepartTimestamp();
        break;
      case "DURATION_SHORT":
        key = l -> (double) (l.getOnwardSegmentDetails().getArrivalTimestamp()
            - l.getOnwardSegmentDetails().getDepartTimestamp()
            + l.getReturnSegmentDetails().getArrivalTimestamp() - l.getReturnSegmentDetails().getDepartTimestamp());
        break;
      default:
        key = l -> l.getFareList(0).getFare();
    }
    listings.sort(Comparator.comparing(key));
  }

  /** Non-stop, refundable and morning departures of the onward list, marked when the request has them. */
  private List<QuickFilter> quickFilters(FlightsSearchRequest request) {
    String[][] quick = {{"non_stop", "Non-stop", STOPS, "0"}, {"refundable", "Refundable", REFUNDABLE, "true"},
        {"morning", "Morning departures", DEPARTURE_TIME, "MORNING"}};
    List<QuickFilter> filters = new ArrayList<>();
    for (String[] q : quick) {
      boolean selected = false;
      for (FilterOption option : request.getFilterOptionsList()) {
        selected |= option.getFilterType().equals(q[2])
            && option.getFilterDetail().getAppliedFilterOn() == AppliedFilterOnListType.ONWARD
            && option.getFilterDetail().getSelectedFiltersList().contains(q[3]);
      }
      filters.add(QuickFilter.newBuilder().setId(q[0]).setTitle(q[1]).setFilterType(q[2]).setFilterValue(q[3])
          .setIsSelected(selected).setAppliedOn(AppliedFilterOnListType.ONWARD).build());
    }
    return filters;
  }

  @Override
  public void getFlightSortFiltersV2(FlightsSearchRequest request, StreamObserver<FlightListSortFilterResponseV2> observer) {
    FlightListSortFilterResponseV2.Builder response = FlightListSortFilterResponseV2.newBuilder()
        .setStatus(FlightLandingServer.success()).setBaseUrl(FlightsData.BASE_URL).addSortingOptions(sorts());
    List<FlightFilterOption> onward = new ArrayList<>();
    List<FlightFilterOption> back = new ArrayList<>();
    filterGroups(request, onward, back);
    if (data.isInternational(request.getSrc(), request.getDes())) {
      // one list for an international search: both ways' groups in the onward options
      onward.addAll(back);
      back.clear();
    }
    FlightLandingServer.reply(observer, response.addAllOnwardFilterOptions(onward).addAllReturnFilterOptions(back).build());
  }

  @Override
  public void getFlightSortFilters(FlightsSearchRequest request, StreamObserver<FlightListSortFilterResponse> observer) {
    List<FlightFilterOption> onward = new ArrayList<>();
    List<FlightFilterOption> back = new ArrayList<>();
    filterGroups(request, onward, back);
    onward.addAll(back);
    FlightLandingServer.reply(observer, FlightListSortFilterResponse.newBuilder().setStatus(FlightLandingServer.success())
        .setBaseUrl(FlightsData.BASE_URL).addSortingOptions(sorts()).addAllFilterOptions(onward).build());
  }

  private static SortingOptions sorts() {
    SortingOptions.Builder sorts = SortingOptions.newBuilder();
    for (String[] sort : SORTS) {
      sorts.addSortList(SortingOption.newBuilder().setValue(sort[0]).setName(sort[1])
          .setIconUrl("sort/" + sort[0].toLowerCase() + "_").setSelected(sort == SORTS[0]));
    }
    return sorts.build();
  }

  private void filterGroups(FlightsSearchRequest request, List<FlightFilterOption> onward, List<FlightFilterOption> back) {
    try {
      LocalDate depart = LocalDate.parse(request.getDepartDate(), FlightsData.REQUEST_DATE);
      onward.addAll(groups(data.flights(request.getSrc(), request.getDes(), depart, ""), AppliedFilterOnListType.ONWARD));
      if (request.getIsRoundTrip()) {
        LocalDate ret = LocalDate.parse(request.getReturnDate(), FlightsData.REQUEST_DATE);
        back.addAll(groups(data.flights(request.getDes(), request.getSrc(), ret, ""), AppliedFilterOnListType.RETURN));
      }
    } catch (DateTimeParseException e) {
      // no groups for a search without dates
    }
  }

  /** The filter groups of one list; a value that no flight has is disabled. */
  private List<FlightFilterOption> groups(List<FlightsData.Flight> flights, AppliedFilterOnListType list) {
    Map<String, String> stops = new LinkedHashMap<>();
    stops.put("0", "Non-stop");
    stops.put("1", "1 stop");
    Map<String, String> slots = new LinkedHashMap<>();
    for (String[] slot : SLOTS) {
      slots.put(slot[0], slot[1]);
    }
    Map<String, String> airlines = new LinkedHashMap<>();
    for (String[] airline : data.airlines.values()) {
      airlines.put(airline[0], airline[1]);
    }
    Map<String, String> refundable = new LinkedHashMap<>();
    refundable.put("true", "Refundable");
    List<FlightFilterOption> groups = new ArrayList<>();
    groups.add(group(flights, list, STOPS, "Stops", stops, false));
    groups.add(group(flights, list, DEPARTURE_TIME, "Departure time", slots, false));
    groups.add(group(flights, list, AIRLINE, "Airlines", airlines, true));
    groups.add(group(flights, list, REFUNDABLE, "Fare type", refundable, false));
    return groups;
  }

  private static FlightFilterOption group(List<FlightsData.Flight> flights, AppliedFilterOnListType list, String type,
                                          String title, Map<String, String> values, boolean onlyPresent) {
    FlightFilterOption.Builder group = FlightFilterOption.newBuilder().setFilterType(type).setTitle(title)
        .setAppliedFilterOnListType(list);
    for (Map.Entry<String, String> v : values.entrySet()) {
      boolean present = false;
      for (FlightsData.Flight f : flights) {
        present |= v.getKey().equals(value(f, type));
      }
      if (present || !onlyPresent) {
        group.addFilterItems(FilterItem.newBuilder().setValue(v.getKey()).setTitle(v.getValue())
            .setFilterState(present ? FilterState.STATE_IN_ACTIVE : FilterState.STATE_DISABLED));
      }
    }
    return group.build();
  }
}

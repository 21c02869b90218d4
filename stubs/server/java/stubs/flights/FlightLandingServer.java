/*
 * Replacement flights back end, landing service: the landing defaults, the fare calendar and the
 * airport searches (typed text, nearest airport, suggested sources, popular destinations).
 */
package stubs.flights;

import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.proto.message.ResponseStatus;
import com.ralnotec.flight.v1.Airport;
import com.ralnotec.flight.v1.AirportSearchRequest;
import com.ralnotec.flight.v1.AirportSuggestionsRequest;
import com.ralnotec.flight.v1.AirportSuggestionsResponse;
import com.ralnotec.flight.v1.ConfigRequest;
import com.ralnotec.flight.v1.ConfigResponse;
import com.ralnotec.flight.v1.DateFare;
import com.ralnotec.flight.v1.FareCalendarRequest;
import com.ralnotec.flight.v1.FareCalendarResponse;
import com.ralnotec.flight.v1.FlightLandingServiceGrpc;
import com.ralnotec.flight.v1.NearByAirportResponse;
import com.ralnotec.flight.v1.SearchRequest;
import com.ralnotec.flight.v1.TravellerClass;

import io.grpc.stub.StreamObserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FlightLandingServer extends FlightLandingServiceGrpc.FlightLandingServiceImplBase {
  private static final int CALENDAR_DAYS = 90;
  private static final int SUGGESTIONS = 8;
  private final FlightsData data = FlightsData.get();

  @Override
  public void getConfig(ConfigRequest request, StreamObserver<ConfigResponse> observer) {
    long tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    SearchRequest.Builder search = SearchRequest.newBuilder()
        .setSrc(data.airports.get(data.config.get("src")))
        .setDes(data.airports.get(data.config.get("des")))
        .setDepartDate(tomorrow)
        .setTravellerClass(TravellerClass.Economy)
        .setAdultCount(1);
    for (String key : new String[] {"LISTING_LOADING_MESSAGE", "NON_STOP_FLIGHT_LANDING"}) {
      search.putConfigMap(key, data.config.get(key));
    }
    reply(observer, ConfigResponse.newBuilder().setStatus(success()).setSearchRequest(search)
        .setCacheTime(Long.parseLong(data.config.get("cache_time_seconds"))).build());
  }

  @Override
  public void getFareCalendar(FareCalendarRequest request, StreamObserver<FareCalendarResponse> observer) {
    LocalDate start = LocalDate.parse(request.getStartDate(), FlightsData.REQUEST_DATE);
    FareCalendarResponse.Builder response = FareCalendarResponse.newBuilder()
        .addAllFares(calendar(request.getSrcCode(), request.getDesCode(), start));
    if (request.getIsRoundTrip()) {
      response.addAllReturnFares(calendar(request.getDesCode(), request.getSrcCode(), start));
    }
    reply(observer, response.build());
  }

  /** The lowest fare of each day that has flights, the lowest of all marked. */
  private List<DateFare> calendar(String src, String des, LocalDate start) {
    List<DateFare.Builder> days = new ArrayList<>();
    double lowest = Double.MAX_VALUE;
    for (int i = 0; i < CALENDAR_DAYS; i++) {
      LocalDate date = start.plusDays(i);
      double dayLowest = Double.MAX_VALUE;
      for (FlightsData.Flight flight : data.flights(src, des, date, "")) {
        for (String[] partner : data.partners) {
          dayLowest = Math.min(dayLowest, flight.fare(partner));
        }
      }
      if (dayLowest < Double.MAX_VALUE) {
        days.add(DateFare.newBuilder().setDate(date.format(FlightsData.REQUEST_DATE)).setFare(dayLowest)
            .setCurrencySymbol(data.config.get("currency_symbol")));
        lowest = Math.min(lowest, dayLowest);
      }
    }
    List<DateFare> fares = new ArrayList<>();
    for (DateFare.Builder day : days) {
      fares.add(day.setIsCheapest(day.getFare() == lowest).build());
    }
    return fares;
  }

  @Override
  public void getAirportSearchResults(AirportSearchRequest request, StreamObserver<AirportSuggestionsResponse> observer) {
    String text = request.getSearchText().trim().toLowerCase(Locale.ROOT);
    List<Airport> byCode = new ArrayList<>();
    List<Airport> byName = new ArrayList<>();
    for (Airport airport : data.airports.values()) {
      if (text.isEmpty()) {
        continue;
      }
      if (airport.getIataCode().toLowerCase(Locale.ROOT).startsWith(text)
          || airport.getCity().toLowerCase(Locale.ROOT).startsWith(text)) {
        byCode.add(airport);
      } else if (airport.getName().toLowerCase(Locale.ROOT).contains(text)
          || airport.getCity().toLowerCase(Locale.ROOT).contains(text)) {
        byName.add(airport);
      }
    }
    byCode.addAll(byName);
    reply(observer, AirportSuggestionsResponse.newBuilder().addAllAirportList(byCode).build());
  }

  @Override
  public void getNearByAirport(AirportSuggestionsRequest request, StreamObserver<NearByAirportResponse> observer) {
    List<Airport> airports = byDistance(new ArrayList<>(data.airports.values()), request);
    reply(observer, NearByAirportResponse.newBuilder().addAllAirportList(airports.subList(0, 1)).build());
  }

  /** Airports that have departures, the nearest to the given point first. */
  @Override
  public void getSuggestedCities(AirportSuggestionsRequest request, StreamObserver<AirportSuggestionsResponse> observer) {
    List<Airport> sources = new ArrayList<>();
    for (FlightsData.Schedule s : data.schedules) {
      Airport airport = data.airports.get(s.src);
      if (!sources.contains(airport)) {
        sources.add(airport);
      }
    }
    List<Airport> nearest = byDistance(sources, request);
    reply(observer, AirportSuggestionsResponse.newBuilder()
        .addAllAirportList(nearest.subList(0, Math.min(SUGGESTIONS, nearest.size()))).build());
  }

  /** The destinations of the source, those with the most flights first. */
  @Override
  public void getPopularCities(AirportSuggestionsRequest request, StreamObserver<AirportSuggestionsResponse> observer) {
    Map<String, Integer> flightsTo = new HashMap<>();
    for (FlightsData.Schedule s : data.schedules) {
      if (s.src.equals(request.getSrcCode())) {
        flightsTo.merge(s.des, 1, Integer::sum);
      }
    }
    List<String> codes = new ArrayList<>(flightsTo.keySet());
    codes.sort(Comparator.comparing((String code) -> -flightsTo.get(code)).thenComparing(code -> code));
    AirportSuggestionsResponse.Builder response = AirportSuggestionsResponse.newBuilder();
    for (String code : codes.subList(0, Math.min(SUGGESTIONS, codes.size()))) {
      response.addAirportList(data.airports.get(code));
    }
    reply(observer, response.build());
  }

  private static List<Airport> byDistance(List<Airport> airports, AirportSuggestionsRequest from) {
    airports.sort(Comparator.comparingDouble(a -> FlightsData.distanceKm(from.getLatitude(),
        from.getLongitude(), a.getLatitude(), a.getLongitude())));
    return airports;
  }

  static ResponseStatus success() {
    return ResponseStatus.newBuilder().setResponseCode(ResponseCode.SUCCESS).build();
  }

  static ResponseStatus failed(String message) {
    return ResponseStatus.newBuilder().setResponseCode(ResponseCode.FAILED).setResponseMessage(message).build();
  }

  static <T> void reply(StreamObserver<T> observer, T response) {
    observer.onNext(response);
    observer.onCompleted();
  }
}

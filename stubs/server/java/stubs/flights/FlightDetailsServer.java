/*
 * Replacement flights back end, details service: the itinerary of the chosen flights (legs,
 * baggage and cancellation policy, partners, fare breakup for the party), or a sold-out or
 * fare-changed outcome from the schedule's seats and fare change.
 */
package stubs.flights;

import com.ralnotec.flight.v1.Airline;
import com.ralnotec.flight.v1.AirlinePartner;
import com.ralnotec.flight.v1.BaggageInfo;
import com.ralnotec.flight.v1.CardAttribute;
import com.ralnotec.flight.v1.CtaErrorAction;
import com.ralnotec.flight.v1.CtaOption;
import com.ralnotec.flight.v1.ErrorHandlingDetails;
import com.ralnotec.flight.v1.FareDetails;
import com.ralnotec.flight.v1.FlightDetails;
import com.ralnotec.flight.v1.FlightDetailsRequest;
import com.ralnotec.flight.v1.FlightDetailsResponse;
import com.ralnotec.flight.v1.FlightDetailsServiceGrpc;
import com.ralnotec.flight.v1.FlightsCtaActionType;
import com.ralnotec.flight.v1.FlightsErrorCode;
import com.ralnotec.flight.v1.Leg;
import com.ralnotec.flight.v1.Notes;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flight.v1.PassengersCount;
import com.ralnotec.flight.v1.Policy;
import com.ralnotec.flight.v1.TravellerClass;

import io.grpc.stub.StreamObserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class FlightDetailsServer extends FlightDetailsServiceGrpc.FlightDetailsServiceImplBase {
  private static final int LAYOVER_MINUTES = 60;
  /** The share of an adult's fare that an adult, a child and an infant pay. */
  static final double[] SHARES = {1, 0.75, 0.1};
  private final FlightsData data = FlightsData.get();

  @Override
  public void getFlightDetails(FlightDetailsRequest request, StreamObserver<FlightDetailsResponse> observer) {
    FlightDetailsResponse.Builder response = FlightDetailsResponse.newBuilder();
    Itinerary itinerary = itinerary(data, request.getPartnerId(), request.getOnwardSegmentId(),
        request.getReturnSegmentId());
    if (itinerary == null) {
      FlightLandingServer.reply(observer, response.setStatus(FlightLandingServer.failed("unknown flight"))
          .setErrorHandlingDetails(ErrorHandlingDetails.newBuilder().setTitle("This flight is no longer offered")
              .setErrorAction(CtaErrorAction.RETRY)).build());
      return;
    }
    response.setStatus(FlightLandingServer.success()).setFlightDetails(itinerary.details(data, true));
    int seated = itinerary.onward.count(0) + itinerary.onward.count(1);
    boolean soldOut = itinerary.onward.schedule.seats < seated
        || (itinerary.back != null && itinerary.back.schedule.seats < seated);
    if (soldOut) {
      response.setErrorHandlingDetails(ErrorHandlingDetails.newBuilder()
          .setErrorCode(itinerary.back == null ? FlightsErrorCode.FL_SOLD_OUT_ONEWAY : FlightsErrorCode.FL_SOLD_OUT_ROUNDTRIP)
          .setErrorAction(CtaErrorAction.POPUP).setTitle("Sold out")
          .setSubtitle("The seats of this flight are sold out. Please pick another flight.")
          .addCtaOptions(CtaOption.newBuilder().setCtaActionType(FlightsCtaActionType.SEARCH_AGAIN).setTitle("Search again")));
    } else if (itinerary.fareChange() != 0) {
      response.setErrorHandlingDetails(ErrorHandlingDetails.newBuilder()
          .setErrorCode(FlightsErrorCode.FARE_CHANGED_FOR_SELECTED_ITINERARY)
          .setErrorAction(CtaErrorAction.POPUP).setTitle("Fare changed")
          .setSubtitle("The airline changed the fare of this flight by " + data.config.get("currency_symbol")
              + Math.round(itinerary.fareChange()) + " a person.")
          .addCtaOptions(CtaOption.newBuilder().setCtaActionType(FlightsCtaActionType.PROCEED).setTitle("Proceed"))
          .addCtaOptions(CtaOption.newBuilder().setCtaActionType(FlightsCtaActionType.CANCEL).setTitle("Cancel")));
    }
    FlightLandingServer.reply(observer, response.build());
  }

  /** The chosen flights and partner; null when an id names no flight or one that has left. */
  static Itinerary itinerary(FlightsData data, String partnerId, String onwardSegmentId, String returnSegmentId) {
    String[] ids = onwardSegmentId.split("\\|");
    FlightsData.Flight onward = data.flight(ids[0]);
    String backId = ids.length > 1 ? ids[1] : returnSegmentId;
    FlightsData.Flight back = backId.isEmpty() ? null : data.flight(backId);
    String[] partner;
    try {
      partner = data.partner(Integer.parseInt(partnerId));
    } catch (NumberFormatException e) {
      partner = null;
    }
    if (onward == null || partner == null || (!backId.isEmpty() && back == null)
        || onward.departSeconds() < Instant.now().getEpochSecond()) {
      return null;
    }
    return new Itinerary(onward, back, partner);
  }

  /** One booking's flights, party and partner, and the fares they give. */
  static final class Itinerary {
    final FlightsData.Flight onward;
    final FlightsData.Flight back;
    final String[] partner;

    Itinerary(FlightsData.Flight onward, FlightsData.Flight back, String[] partner) {
      this.onward = onward;
      this.back = back;
      this.partner = partner;
    }

    double fareChange() {
      return onward.schedule.fareChange + (back == null ? 0 : back.schedule.fareChange);
    }

    /** The fare of one adult for both ways. */
    double adultFare(FlightsData data) {
      return wayFare(data, onward) + (back == null ? 0 : wayFare(data, back));
    }

    /** The fare of one adult for one way, with its changed fare and a domestic same-airline pair's discount. */
    double wayFare(FlightsData data, FlightsData.Flight way) {
      boolean pair = back != null && !data.isInternational(onward.schedule.src, onward.schedule.des)
          && back.schedule.airlineCode.equals(onward.schedule.airlineCode);
      return (pair ? Math.round(way.fare(partner) * (1 - FlightListingServer.PAIR_DISCOUNT)) : way.fare(partner))
          + way.schedule.fareChange;
    }

    /** The fare rows of the party (children pay three quarters, infants a tenth) and their total. */
    FareDetails fare(FlightsData data) {
      double[] each = new double[3];
      for (int i = 0; i < 3; i++) {
        each[i] = Math.round(wayFare(data, onward) * SHARES[i])
            + (back == null ? 0 : Math.round(wayFare(data, back) * SHARES[i]));
      }
      String[] who = {"Adult", "Child", "Infant"};
      String currency = data.config.get("currency_symbol");
      FareDetails.Builder fare = FareDetails.newBuilder();
      double total = 0;
      for (int i = 0; i < 3; i++) {
        if (onward.count(i) > 0) {
          fare.addCartAttibute(CardAttribute.newBuilder().setTitle(who[i] + " x " + onward.count(i))
              .setValue(currency + Math.round(each[i] * onward.count(i))));
          total += each[i] * onward.count(i);
        }
      }
      fare.addCartAttibute(CardAttribute.newBuilder().setTitle("Total").setValue(currency + Math.round(total)).setIsTotal(true));
      return fare.setTotal(total).build();
    }

    FlightDetails details(FlightsData data, boolean withPartners) {
      FlightDetails.Builder details = FlightDetails.newBuilder()
          .setOnwardFlightDetails(oneWay(data, onward))
          .setFareDetails(fare(data))
          .setIsInternational(data.isInternational(onward.schedule.src, onward.schedule.des))
          .setTravellersDetails(PassengersCount.newBuilder().setAdultCount(onward.count(0))
              .setChildCount(onward.count(1)).setInfantCount(onward.count(2)))
          .setOnwardSegmentId(onward.segmentId())
          .setBaseUrl(FlightsData.BASE_URL)
          .setPartnerId(partner[0]);
      if (back != null) {
        details.setReturnFlightDetails(oneWay(data, back)).setReturnSegmentId(back.segmentId());
      }
      for (String[] p : data.partners) {
        if (withPartners || p == partner) {
          details.addPartners(AirlinePartner.newBuilder().setId(Integer.parseInt(p[0])).setName(p[1])
              .setIconUrl(FlightsData.BASE_URL + p[3]).setSelected(p == partner));
        }
      }
      return details.build();
    }
  }

  /** One way of the itinerary: one leg, or two around the stop. */
  static OneWayFlightDetails oneWay(FlightsData data, FlightsData.Flight f) {
    FlightsData.Schedule s = f.schedule;
    String[] airline = data.airlines.get(s.airlineCode);
    OneWayFlightDetails.Builder way = OneWayFlightDetails.newBuilder()
        .setCabinClass(TravellerClass.forNumber(f.count(3)).name().toUpperCase())
        .setStops(String.valueOf(f.stops())).setDuration(FlightListingServer.duration(s.minutes))
        .setRefundable(s.refundable).setHandBaggageFare(s.handBaggageOnly).setHasFreeMeal(s.freeMeal)
        .setSrc(data.airports.get(s.src)).setDes(data.airports.get(s.des));
    List<String> stops = new ArrayList<>();
    stops.add(s.src);
    if (s.via != null) {
      stops.add(s.via);
    }
    stops.add(s.des);
    int legMinutes = (s.minutes - (stops.size() - 2) * LAYOVER_MINUTES) / (stops.size() - 1);
    long depart = f.departSeconds();
    for (int i = 0; i + 1 < stops.size(); i++) {
      long arrive = depart + legMinutes * 60L;
      way.addLegs(Leg.newBuilder().setSrcAirport(data.airports.get(stops.get(i)))
          .setDesAirport(data.airports.get(stops.get(i + 1)))
          .setAirline(Airline.newBuilder().setCode(airline[0]).setName(airline[1]).setIconUrl(airline[2]))
          .setFlightNo(s.airlineCode + " " + s.flightNo.substring(2))
          .setDepartTerminal("T" + (1 + i)).setArrivalTerminal("T" + (2 - i))
          .setDuration(FlightListingServer.duration(legMinutes))
          .setDepartTime(clock(depart)).setArrivalTime(clock(arrive))
          .setDepartDate(depart).setArrivalDate(arrive)
          .setBaggageInfo(baggage(s)));
      depart = arrive + LAYOVER_MINUTES * 60L;
    }
    return way.build();
  }

  private static String clock(long epochSeconds) {
    return Instant.ofEpochSecond(epochSeconds).atZone(java.time.ZoneId.systemDefault()).toLocalTime().toString();
  }

  /**
   * A leg's own allowances and its cancellation notes under their header: no default baggage (for
   * which the client would take the notes' title for an image's address).
   */
  private static BaggageInfo baggage(FlightsData.Schedule s) {
    BaggageInfo.Builder baggage = BaggageInfo.newBuilder()
        .addPolicies(Policy.newBuilder().setTitle("Cabin").setDescription("7 kg"));
    if (!s.handBaggageOnly) {
      baggage.addPolicies(Policy.newBuilder().setTitle("Check-in").setDescription("15 kg"));
    }
    return baggage.setNotes(Notes.newBuilder().setTitle("Cancellation")
        .setDescription(s.refundable ? "Refundable: cancellation costs a tenth of the fare."
            : "Non-refundable: cancellation costs the whole fare.")).build();
  }
}

/*
 * Replacement flights back end, traveller details service: the user's saved travellers (of the
 * traveller-profile replacement) and the contact email; and the
 * booking of the chosen flights for the picked travellers, with its cart in the common back end.
 */
package stubs.flights;

import com.ralnotec.flight.v1.FlightTravellerDetailsServiceGrpc;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flight.v1.FlightsTravellersDetailsResponse;
import com.ralnotec.flight.v1.FlightsTravellersRequest;

import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.userservices.proto.messages.TravellerProfile;
import com.ralnotec.flight.v1.FareDetails;
import com.ralnotec.flight.v1.InitFlightBookingRequest;

import io.grpc.stub.StreamObserver;

import stubs.CommonServiceImpl;
import stubs.TravellerProfileServiceImpl;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Serves the traveller list and the flight booking. getTravellersData sorts the saved profiles
 * from travellers() into adult, child and infant lists, using each profile's upper-cased type, and
 * adds the config's communication email. initFlightBooking finds the itinerary, then checks three
 * things in turn: the picked ids of each type match the party's counts and resolve to profiles of
 * that type, the email has a valid shape, and the mobile number has ten digits. Any refusal goes
 * back as a failed review. Otherwise it opens a common cart for the fare total, records the
 * booking and returns its review.
 */
public final class FlightTravellersServer extends FlightTravellerDetailsServiceGrpc.FlightTravellerDetailsServiceImplBase {
  static final int CATEGORY_ID = 7;
  private final FlightsData data = FlightsData.get();

  /** Books the chosen flights for the picked saved travellers, one of each of the party's seats, and opens its cart. */
  @Override
  public void initFlightBooking(InitFlightBookingRequest request, StreamObserver<CartReviewResponse> observer) {
    FlightDetailsServer.Itinerary itinerary = FlightDetailsServer.itinerary(data, request.getPartnerId(),
        request.getSegmentId(), request.getReturnSegmentId());
    List<FlightTravellerDetails> picked = new ArrayList<>();
    String refused = null;
    if (itinerary == null) {
      refused = "This flight is no longer offered";
    } else {
      List<List<Integer>> ids = Arrays.asList(request.getTravellerIds().getAdultListList(),
          request.getTravellerIds().getChildListList(), request.getTravellerIds().getInfantListList());
      String[] types = {"ADULT", "CHILD", "INFANT"};
      for (int i = 0; i < 3; i++) {
        for (FlightTravellerDetails t : travellers()) {
          if (ids.get(i).contains(t.getId()) && t.getPaxType().equals(types[i])) {
            picked.add(t);
          }
        }
        if (ids.get(i).size() != itinerary.onward.count(i)) {
          refused = "Pick " + itinerary.onward.count(i) + " " + types[i].toLowerCase() + " travellers";
        }
      }
      if (refused == null && picked.size() != ids.get(0).size() + ids.get(1).size() + ids.get(2).size()) {
        refused = "A picked traveller's age does not fit the type";
      } else if (refused == null && !request.getEmail().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
        refused = "Enter a valid email";
      } else if (refused == null && !request.getMobileNo().matches("\\d{10}")) {
        refused = "Enter a valid mobile number";
      }
    }
    if (refused != null) {
      FlightLandingServer.reply(observer, FlightOrderReviewServer.review(data, null, refused));
      return;
    }
    FareDetails fare = itinerary.fare(data);
    String cartId = CommonServiceImpl.createCart(CATEGORY_ID, FlightOrderReviewServer.title(itinerary),
        fare.getTotal(), 0, new ArrayList<>());
    FlightBookings.Booking booking = FlightBookings.create(itinerary, picked, request.getEmail(), request.getMobileNo(), cartId);
    FlightLandingServer.reply(observer, FlightOrderReviewServer.review(data, booking, null));
  }

  @Override
  public void getTravellersData(FlightsTravellersRequest request, StreamObserver<FlightsTravellersDetailsResponse> observer) {
    FlightsTravellersDetailsResponse.Builder response = FlightsTravellersDetailsResponse.newBuilder()
        .setStatus(FlightLandingServer.success()).setCommunicationEmail(data.config.get("communication_email"));
    for (FlightTravellerDetails t : travellers()) {
      switch (t.getPaxType()) {
        case "ADULT":
          response.addAdultList(t);
          break;
        case "CHILD":
          response.addChildList(t);
          break;
        default:
          response.addInfantList(t);
      }
    }
    FlightLandingServer.reply(observer, response.build());
  }

  /** The user's saved travellers (the traveller-profile back end's) as flight travellers of their type. */
  static List<FlightTravellerDetails> travellers() {
    List<FlightTravellerDetails> travellers = new ArrayList<>();
    for (TravellerProfile p : TravellerProfileServiceImpl.profiles()) {
      travellers.add(FlightTravellerDetails.newBuilder().setId(p.getId())
          .setPaxType(p.getTravellerType().toUpperCase(Locale.ROOT))
          .setSalutation(p.getSalutation()).setFirstName(p.getFirstName()).setLastName(p.getLastName())
          .setDob(date(p.getDateOfBirth())).setPassportNumber(p.getPassportNumber())
          .setPassportExpiry(date(p.getPassportExpiry())).setNationality(p.getNationality()).build());
    }
    return travellers;
  }

  private static String date(long epochMillis) {
    return epochMillis == 0 ? "" : Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDate()
        .format(FlightsData.REQUEST_DATE);
  }
}

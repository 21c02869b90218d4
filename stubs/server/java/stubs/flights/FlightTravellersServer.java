/*
 * Replacement flights back end, traveller details service: the saved travellers, each an adult,
 * a child or an infant by age on the day of the chosen flight, and the contact email; and the
 * booking of the chosen flights for the picked travellers, with its cart in the common back end.
 */
package stubs.flights;

import com.ralnotec.flight.v1.FlightTravellerDetailsServiceGrpc;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flight.v1.FlightsTravellersDetailsResponse;
import com.ralnotec.flight.v1.FlightsTravellersRequest;

import com.common.proto.messages.CartReviewResponse;
import com.ralnotec.flight.v1.FareDetails;
import com.ralnotec.flight.v1.InitFlightBookingRequest;

import io.grpc.stub.StreamObserver;

import stubs.CommonServiceImpl;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        for (FlightTravellerDetails t : travellers(itinerary.onward.date)) {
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
    FlightsData.Flight flight = data.flight(request.getSegmentId());
    LocalDate day = flight == null ? LocalDate.now() : flight.date;
    FlightsTravellersDetailsResponse.Builder response = FlightsTravellersDetailsResponse.newBuilder()
        .setStatus(FlightLandingServer.success()).setCommunicationEmail(data.config.get("communication_email"));
    for (FlightTravellerDetails t : travellers(day)) {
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

  /** The saved travellers with their type on the given day: adult from 12 years, infant under 2. */
  static List<FlightTravellerDetails> travellers(LocalDate day) {
    List<FlightTravellerDetails> travellers = new ArrayList<>();
    for (String[] row : FlightsData.read("travellers.tsv")) {
      int age = Period.between(LocalDate.parse(row[4], FlightsData.REQUEST_DATE), day).getYears();
      travellers.add(FlightTravellerDetails.newBuilder().setId(Integer.parseInt(row[0]))
          .setPaxType(age >= 12 ? "ADULT" : age >= 2 ? "CHILD" : "INFANT")
          .setSalutation(row[1]).setFirstName(row[2]).setLastName(row[3]).setDob(row[4])
          .setPassportNumber("-".equals(row[5]) ? "" : row[5]).setPassportExpiry("-".equals(row[6]) ? "" : row[6])
          .setNationality(row[7]).build());
    }
    return travellers;
  }
}

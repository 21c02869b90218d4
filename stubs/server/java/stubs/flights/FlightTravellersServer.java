/*
 * Replacement flights back end, traveller details service: the saved travellers, each an adult,
 * a child or an infant by age on the day of the chosen flight, and the contact email.
 */
package stubs.flights;

import com.ralnotec.flight.v1.FlightTravellerDetailsServiceGrpc;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flight.v1.FlightsTravellersDetailsResponse;
import com.ralnotec.flight.v1.FlightsTravellersRequest;

import io.grpc.stub.StreamObserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

public final class FlightTravellersServer extends FlightTravellerDetailsServiceGrpc.FlightTravellerDetailsServiceImplBase {
  private final FlightsData data = FlightsData.get();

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

/*
 * Replacement flights back end, ticket service: the e-ticket of a booking, the charges, refund
 * and reasons of cancelling some of its travellers, the cancellation itself, and its status,
 * which is in progress for a few calls and then done.
 */
package stubs.flights;

import com.ralnotec.flight.v1.CancelOnewayFlightDetails;
import com.ralnotec.flight.v1.CancelPassengerDetails;
import com.ralnotec.flight.v1.CancelReasonsAndRefundResponse;
import com.ralnotec.flight.v1.CancelTicketRequest;
import com.ralnotec.flight.v1.CancelTicketStatusResponse;
import com.ralnotec.flight.v1.CancellationCharges;
import com.ralnotec.flight.v1.CancellationDetails;
import com.ralnotec.flight.v1.CancellationReason;
import com.ralnotec.flight.v1.CardAttribute;
import com.ralnotec.flight.v1.CtaErrorAction;
import com.ralnotec.flight.v1.ErrorHandlingDetails;
import com.ralnotec.flight.v1.FareDetails;
import com.ralnotec.flight.v1.FlightBookingsRequest;
import com.ralnotec.flight.v1.FlightBookingsResponse;
import com.ralnotec.flight.v1.FlightETicketRequest;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.FlightTicketServiceGrpc;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.FlightsCancelDisplayType;
import com.ralnotec.flight.v1.FlightsTicketCancelResponse;
import com.ralnotec.flight.v1.ItemAttribute;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flight.v1.TicketFlightDetails;
import com.ralnotec.flight.v1.TicketPartner;

import com.ralnotec.flight.v1.BookingRequestType;

import io.grpc.stub.StreamObserver;

import stubs.CommonServiceImpl;

import java.util.ArrayList;
import java.util.List;

public final class FlightTicketServer extends FlightTicketServiceGrpc.FlightTicketServiceImplBase {
  private final FlightsData data = FlightsData.get();

  /** The common back end's bookings list of flights answers the confirmed bookings of the tab. */
  public FlightTicketServer() {
    FlightBookings.seed(data);
    CommonServiceImpl.registerBookings(FlightTravellersServer.CATEGORY_ID, request -> FlightOrderReviewServer.any(
        FlightBookings.bookings(BookingRequestType.forNumber(request.getBookingRequestTypeValue())).toByteArray(),
        "FlightBookingsResponse"));
  }

  @Override
  public void getETicket(FlightETicketRequest request, StreamObserver<FlightETicketResponse> observer) {
    synchronized (FlightBookings.class) {
      FlightBookings.Booking b = FlightBookings.get(request.getBookingId());
      if (b == null || !b.confirmed) {
        FlightLandingServer.reply(observer, FlightETicketResponse.newBuilder()
            .setStatus(FlightLandingServer.failed("no such booking"))
            .setErrorHandlingDetails(ErrorHandlingDetails.newBuilder().setTitle("No such booking")
                .setErrorAction(CtaErrorAction.RETRY)).build());
        return;
      }
      FareDetails fare = b.itinerary.fare(data);
      if (b.refunded > 0) {
        fare = fare.toBuilder().addCartAttibute(CardAttribute.newBuilder().setTitle("Refund")
            .setValue(data.config.get("currency_symbol") + Math.round(b.refunded))).build();
      }
      TicketFlightDetails.Builder flights = TicketFlightDetails.newBuilder().setIsRoundTrip(b.itinerary.back != null)
          .setETicketDownloadLink(FlightsData.BASE_URL + "tickets/" + b.id + ".pdf")
          .setOnwardFlightDetails(way(b, true));
      if (b.itinerary.back != null) {
        flights.setReturnFlightDetails(way(b, false));
      }
      boolean cancellable = !b.departed() && b.cancelling.isEmpty() && !b.allCancelled();
      FlightETicketResponse.Builder ticket = FlightETicketResponse.newBuilder();
      if (!cancellable) {
        // what the e-ticket's "can't cancel" dialog tells, with the support contacts
        ticket.setErrorHandlingDetails(ErrorHandlingDetails.newBuilder().setTitle("This ticket can't be cancelled")
            .setAdditionalInfoText(b.departed() ? "The flight has departed" : !b.cancelling.isEmpty()
                ? "A cancellation of this ticket is in progress" : "Every traveller is cancelled")
            .putErrorMap("Email", data.config.get("support_email")).putErrorMap("Phone", data.config.get("support_phone")));
      }
      FlightLandingServer.reply(observer, ticket.setStatus(FlightLandingServer.success())
          .setBookingId(String.valueOf(b.id))
          .setTicketStatus(b.allCancelled() ? "Cancelled" : b.departed() ? "Completed" : "Confirmed")
          .setIsCancellationAllowed(cancellable).setBaseUrl(FlightsData.BASE_URL)
          .setPartner(TicketPartner.newBuilder().setName(b.itinerary.partner[1]).setIconUrl(FlightsData.BASE_URL + b.itinerary.partner[3])
              .setFare(fare))
          .addAllItem(b.addOns).setFlightDetails(flights).build());
    }
  }

  private OneWayFlightDetails way(FlightBookings.Booking b, boolean onward) {
    FlightsData.Flight f = onward ? b.itinerary.onward : b.itinerary.back;
    OneWayFlightDetails.Builder way = FlightDetailsServer.oneWay(data, f).toBuilder().addAllTravellers(b.travellers(onward));
    for (int i = 0; i < way.getLegsCount(); i++) {
      way.setLegs(i, way.getLegs(i).toBuilder().addAllTravellers(b.travellers(onward)));
    }
    return way.build();
  }

  /** The named seats of a request that can still be cancelled, or null if one can't. */
  private static List<FlightBookings.Seat> seats(FlightBookings.Booking b, List<Long> onward, List<Long> back) {
    List<FlightBookings.Seat> seats = new ArrayList<>();
    for (int way = 0; way < 2; way++) {
      for (long id : way == 0 ? onward : back) {
        FlightBookings.Seat seat = b.seat(id, way == 0);
        if (seat == null || seat.state != FlightsCancelDisplayType.CONFIRM_OR_CAN_DECLINED) {
          return null;
        }
        seats.add(seat);
      }
    }
    return seats.isEmpty() ? null : seats;
  }

  /** Whether each way keeps at least as many adults as infants after the seats go. */
  private static boolean infantsAccompanied(FlightBookings.Booking b, List<FlightBookings.Seat> leaving) {
    for (boolean onward : new boolean[] {true, false}) {
      int adults = 0;
      int infants = 0;
      for (FlightBookings.Seat seat : b.seats) {
        if (seat.onward == onward && seat.state == FlightsCancelDisplayType.CONFIRM_OR_CAN_DECLINED
            && !leaving.contains(seat)) {
          adults += "ADULT".equals(seat.type) ? 1 : 0;
          infants += "INFANT".equals(seat.type) ? 1 : 0;
        }
      }
      if (infants > adults) {
        return false;
      }
    }
    return true;
  }

  /** The fare, charges and refund of the seats of one way. */
  private CancellationDetails charges(FlightBookings.Booking b, List<FlightBookings.Seat> seats, boolean onward) {
    double fare = 0;
    double charge = 0;
    for (FlightBookings.Seat seat : seats) {
      if (seat.onward == onward) {
        fare += b.fare(seat, data);
        charge += b.charge(seat, data);
      }
    }
    FlightsData.Flight f = onward ? b.itinerary.onward : b.itinerary.back;
    String currency = data.config.get("currency_symbol");
    return CancellationDetails.newBuilder().setTitle(f.schedule.src + " - " + f.schedule.des)
        .addCancellationCharges(CancellationCharges.newBuilder().setKey("Fare paid").setValue(fare).setCurrencySymbol(currency))
        .addCancellationCharges(CancellationCharges.newBuilder().setKey("Cancellation charges").setValue(charge)
            .setCurrencySymbol(currency).setIsInfo(true).setInfo(f.schedule.refundable
                ? "A tenth of the fare of each cancelled traveller" : "The fare is non-refundable"))
        .addCancellationCharges(CancellationCharges.newBuilder().setKey("Refund").setValue(fare - charge)
            .setCurrencySymbol(currency))
        .build();
  }

  private static double refund(CancellationDetails details) {
    return details.getCancellationCharges(2).getValue();
  }

  private CancelPassengerDetails passengers(FlightBookings.Booking b, List<FlightBookings.Seat> seats, boolean onward) {
    FlightsData.Flight f = onward ? b.itinerary.onward : b.itinerary.back;
    CancelPassengerDetails.Builder details = CancelPassengerDetails.newBuilder().setFlightDetails(
        CancelOnewayFlightDetails.newBuilder().setSrc(data.airports.get(f.schedule.src)).setDes(data.airports.get(f.schedule.des)));
    for (FlightTraveller t : b.travellers(onward)) {
      for (FlightBookings.Seat seat : seats) {
        if (seat.onward == onward && seat.passengerId == t.getPassengerId()) {
          details.addTravellers(t);
        }
      }
    }
    return details.build();
  }

  @Override
  public void getCancelReasonsAndRefundDetails(FlightTicketCancelRequest request,
                                               StreamObserver<CancelReasonsAndRefundResponse> observer) {
    synchronized (FlightBookings.class) {
      FlightBookings.Booking b = FlightBookings.get(request.getBookingId());
      List<FlightBookings.Seat> seats = b == null ? null
          : seats(b, request.getOnwardPassengerIdsList(), request.getReturnPassengersIdsList());
      String refused = refusal(b, seats);
      if (refused != null) {
        FlightLandingServer.reply(observer, CancelReasonsAndRefundResponse.newBuilder()
            .setStatus(FlightLandingServer.failed(refused))
            .setErrorHandlingDetails(ErrorHandlingDetails.newBuilder().setTitle(refused).setErrorAction(CtaErrorAction.INLINE))
            .build());
        return;
      }
      CancelReasonsAndRefundResponse.Builder response = CancelReasonsAndRefundResponse.newBuilder()
          .setStatus(FlightLandingServer.success()).setLoaderMessage("Cancelling your ticket");
      double refund = 0;
      for (boolean onward : new boolean[] {true, false}) {
        if (!request.getOnwardPassengerIdsList().isEmpty() && onward) {
          CancellationDetails details = charges(b, seats, true);
          refund += refund(details);
          response.addOnwardCancellationDetails(details).setOnwardPassengerDetails(passengers(b, seats, true));
        } else if (!request.getReturnPassengersIdsList().isEmpty() && !onward) {
          CancellationDetails details = charges(b, seats, false);
          refund += refund(details);
          response.addReturnCancellationDetails(details).setReturnPassengerDetails(passengers(b, seats, false));
        }
      }
      response.addInfoMap(ItemAttribute.newBuilder().putKeyMap("text", "The refund reaches your payment source in 5 to 7 working days."));
      for (String[] reason : reasons()) {
        response.addCancellationReason(CancellationReason.newBuilder().setId(Integer.parseInt(reason[0]))
            .setTitle(reason[1]).setSubTitle(reason[2]).setIsTextPresent("Y".equals(reason[3])));
      }
      FlightLandingServer.reply(observer, response.setMainPaymentMethod(data.config.get("main_payment_method"))
          .setMainPaymentRefund(refund).setWalletName(data.config.get("wallet_name")).setWalletRefund(0).build());
    }
  }

  private static List<String[]> reasons() {
    return FlightsData.read("cancellation-reasons.tsv");
  }

  private static String refusal(FlightBookings.Booking b, List<FlightBookings.Seat> seats) {
    if (b == null || !b.confirmed) {
      return "No such booking";
    }
    if (b.departed() || !b.cancelling.isEmpty()) {
      return "This booking can't be cancelled now";
    }
    if (seats == null) {
      return "Pick travellers who are not cancelled yet";
    }
    if (!infantsAccompanied(b, seats)) {
      return "Each infant needs an adult on the flight";
    }
    return null;
  }

  @Override
  public void cancelFlightTicket(CancelTicketRequest request, StreamObserver<CancelTicketStatusResponse> observer) {
    synchronized (FlightBookings.class) {
      FlightBookings.Booking b = FlightBookings.get(request.getBookingId());
      List<FlightBookings.Seat> seats = b == null ? null
          : seats(b, request.getOnwardPassengerIdsList(), request.getReturnPassengersIdsList());
      String refused = refusal(b, seats);
      if (refused == null && request.getCancellationFeedback().getKey().isEmpty()) {
        refused = "Pick a reason";
      }
      if (refused != null) {
        FlightLandingServer.reply(observer, CancelTicketStatusResponse.newBuilder()
            .setStatus(FlightLandingServer.failed(refused))
            .setErrorHandlingDetails(ErrorHandlingDetails.newBuilder().setTitle(refused).setErrorAction(CtaErrorAction.INLINE))
            .build());
        return;
      }
      for (FlightBookings.Seat seat : seats) {
        seat.state = FlightsCancelDisplayType.CANCELLATION_IN_PROGRESS;
      }
      b.cancelling = seats;
      b.pollsLeft = FlightBookings.CANCEL_POLLS;
      FlightLandingServer.reply(observer, CancelTicketStatusResponse.newBuilder().setStatus(FlightLandingServer.success())
          .setTitle("Cancellation requested").setSubTitle("We are cancelling the ticket with the airline")
          .setCallOrderState(true).build());
    }
  }

  /** The state of the booking's cancellation: in progress for a few calls, then cancelled and refunded. */
  @Override
  public void getTicketCancelData(FlightTicketCancelRequest request, StreamObserver<FlightsTicketCancelResponse> observer) {
    synchronized (FlightBookings.class) {
      FlightBookings.Booking b = FlightBookings.get(request.getBookingId());
      if (b == null) {
        FlightLandingServer.reply(observer, FlightsTicketCancelResponse.newBuilder()
            .setStatus(FlightLandingServer.failed("no such booking")).build());
        return;
      }
      FlightsTicketCancelResponse.Builder response = FlightsTicketCancelResponse.newBuilder()
          .setStatus(FlightLandingServer.success());
      if (!b.cancelling.isEmpty()) {
        for (boolean onward : b.itinerary.back == null ? new boolean[] {true} : new boolean[] {true, false}) {
          CancellationDetails details = charges(b, b.cancelling, onward);
          if (details.getCancellationCharges(0).getValue() > 0) {
            response.addRefundDetails(details);
          }
        }
        if (--b.pollsLeft > 0) {
          FlightLandingServer.reply(observer, response.setIsPollingRequire(true).setTitle("Cancellation in progress").build());
          return;
        }
        for (CancellationDetails details : response.getRefundDetailsList()) {
          b.refunded += refund(details);
        }
        for (FlightBookings.Seat seat : b.cancelling) {
          seat.state = FlightsCancelDisplayType.CANCELED;
        }
        b.cancelling = new ArrayList<>();
      }
      FlightLandingServer.reply(observer, response.setIsPollingRequire(false).setTitle("Ticket cancelled")
          .setSubTitle("The refund is on its way").build());
    }
  }

  @Override
  public void getFlightBookingsData(FlightBookingsRequest request, StreamObserver<FlightBookingsResponse> observer) {
    FlightLandingServer.reply(observer, FlightBookings.bookings(request.getBookingRequestType()));
  }
}

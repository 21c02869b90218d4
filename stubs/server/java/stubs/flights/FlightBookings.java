/*
 * Replacement flights back end, the bookings it keeps while it runs: made by init booking, their
 * order recorded by confirm booking awaiting payment (the payment stand-in never pays, so only the
 * paid bookings of bookings.tsv are confirmed), listed by type, and cancelled per traveller and way
 * with the charges and refund that the fare rules give.
 */
package stubs.flights;

import com.ralnotec.flight.v1.BookingRequestType;
import com.ralnotec.flight.v1.FlightBookingDetails;
import com.ralnotec.flight.v1.FlightBookingsResponse;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flight.v1.FlightsCancelDisplayType;
import com.ralnotec.flight.v1.ItemAttribute;

import stubs.CommonServiceImpl;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FlightBookings {
  /** Status calls a cancellation answers "in progress" before it is done. */
  static final int CANCEL_POLLS = 2;
  /** Share of a refundable fare that cancelling costs; a non-refundable fare costs all. */
  static final double REFUNDABLE_CHARGE = 0.1;

  private static final Map<Integer, Booking> BOOKINGS = new LinkedHashMap<>();
  private static int nextId = 1001;

  /** One traveller on one way. */
  static final class Seat {
    final long passengerId;
    final String type;
    final String name;
    final boolean onward;
    FlightsCancelDisplayType state = FlightsCancelDisplayType.CONFIRM_OR_CAN_DECLINED;

    Seat(long passengerId, String type, String name, boolean onward) {
      this.passengerId = passengerId;
      this.type = type;
      this.name = name;
      this.onward = onward;
    }
  }

  static final class Booking {
    final int id;
    final FlightDetailsServer.Itinerary itinerary;
    final List<Seat> seats = new ArrayList<>();
    final String email;
    final String mobile;
    final String cartId;
    String orderId;
    boolean confirmed;
    /** Seats of the cancellation in progress, and the status calls left before it is done. */
    List<Seat> cancelling = new ArrayList<>();
    int pollsLeft;
    /** What was bought with the flights, as the e-ticket lists it. */
    final List<ItemAttribute> addOns = new ArrayList<>();
    double refunded;

    Booking(int id, FlightDetailsServer.Itinerary itinerary, String email, String mobile, String cartId) {
      this.id = id;
      this.itinerary = itinerary;
      this.email = email;
      this.mobile = mobile;
      this.cartId = cartId;
    }

    List<FlightTraveller> travellers(boolean onward) {
      List<FlightTraveller> travellers = new ArrayList<>();
      for (Seat seat : seats) {
        if (seat.onward == onward) {
          travellers.add(FlightTraveller.newBuilder().setPassengerId(seat.passengerId).setPassengerType(seat.type)
              .setName(seat.name).setDisplayType(seat.state).build());
        }
      }
      return travellers;
    }

    Seat seat(long passengerId, boolean onward) {
      for (Seat seat : seats) {
        if (seat.passengerId == passengerId && seat.onward == onward) {
          return seat;
        }
      }
      return null;
    }

    /** The fare of one seat: the way's adult fare, three quarters for a child, a tenth for an infant. */
    double fare(Seat seat, FlightsData data) {
      double adult = itinerary.wayFare(data, seat.onward ? itinerary.onward : itinerary.back);
      int type = "CHILD".equals(seat.type) ? 1 : "INFANT".equals(seat.type) ? 2 : 0;
      return Math.round(adult * FlightDetailsServer.SHARES[type]);
    }

    double charge(Seat seat, FlightsData data) {
      FlightsData.Flight way = seat.onward ? itinerary.onward : itinerary.back;
      return way.schedule.refundable ? Math.round(fare(seat, data) * REFUNDABLE_CHARGE) : fare(seat, data);
    }

    boolean allCancelled() {
      for (Seat seat : seats) {
        if (seat.state != FlightsCancelDisplayType.CANCELED) {
          return false;
        }
      }
      return true;
    }

    boolean departed() {
      return itinerary.onward.departSeconds() < Instant.now().getEpochSecond();
    }
  }

  private FlightBookings() {
  }

  static synchronized Booking create(FlightDetailsServer.Itinerary itinerary, List<FlightTravellerDetails> travellers,
                                     String email, String mobile, String cartId) {
    Booking booking = new Booking(nextId++, itinerary, email, mobile, cartId);
    for (boolean onward : itinerary.back == null ? new boolean[] {true} : new boolean[] {true, false}) {
      for (FlightTravellerDetails t : travellers) {
        booking.seats.add(new Seat(booking.id * 100L + t.getId(), t.getPaxType(),
            t.getSalutation() + " " + t.getFirstName() + " " + t.getLastName(), onward));
      }
    }
    BOOKINGS.put(booking.id, booking);
    return booking;
  }

  /** The bookings of bookings.tsv, paid and confirmed with their orders in the common back end; once. */
  static synchronized void seed(FlightsData data) {
    if (!BOOKINGS.isEmpty()) {
      return;
    }
    for (String[] row : FlightsData.read("bookings.tsv")) {
      FlightsData.Flight onward = data.flight(row[0] + "-" + LocalDate.now().plusDays(Integer.parseInt(row[1]))
          .format(DateTimeFormatter.BASIC_ISO_DATE) + "-0000");
      List<FlightTravellerDetails> travellers = new ArrayList<>();
      int[] party = new int[3];
      for (String traveller : row[5].split(",")) {
        String[] t = traveller.trim().split(" ");
        party["CHILD".equals(t[0]) ? 1 : "INFANT".equals(t[0]) ? 2 : 0]++;
        travellers.add(FlightTravellerDetails.newBuilder().setId(travellers.size() + 1).setPaxType(t[0])
            .setSalutation(t[1]).setFirstName(t[2]).setLastName(t[3]).build());
      }
      onward = new FlightsData.Flight(onward.schedule, onward.date, FlightsData.party(party[0], party[1], party[2], 0));
      FlightDetailsServer.Itinerary itinerary = new FlightDetailsServer.Itinerary(onward, null, data.partner(Integer.parseInt(row[2])));
      Booking booking = create(itinerary, travellers, row[3], row[4], "");
      for (String addOn : row.length > 6 ? row[6].split(",") : new String[0]) {
        String[] nameValue = addOn.split("=");
        booking.addOns.add(ItemAttribute.newBuilder().putKeyMap("text", nameValue[0]).putValueMap("text", nameValue[1])
            .putValueMap("url", FlightsData.BASE_URL + "addons/" + booking.id + "-" + booking.addOns.size() + ".pdf").build());
      }
      confirm(booking, itinerary.fare(data).getTotal(), "CONFIRMED");
    }
  }

  /**
   * Records the booking's order, of that amount and state, in the common back end; only a paid
   * ("CONFIRMED") order confirms the booking, which then has its e-ticket and is listed.
   */
  static void confirm(Booking booking, double amount, String state) {
    Map<String, String> attributes = new LinkedHashMap<>();
    attributes.put("Booking id", String.valueOf(booking.id));
    attributes.put("Email", booking.email);
    attributes.put("Mobile", booking.mobile);
    booking.orderId = CommonServiceImpl.addOrder(FlightTravellersServer.CATEGORY_ID, FlightOrderReviewServer.title(booking.itinerary),
        amount, state, attributes);
    booking.confirmed = "CONFIRMED".equals(state);
  }

  static synchronized Booking get(String id) {
    try {
      return BOOKINGS.get(Integer.parseInt(id.trim()));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The confirmed bookings of a tab: upcoming, completed (departed) or cancelled (every seat). */
  public static synchronized FlightBookingsResponse bookings(BookingRequestType type) {
    FlightBookingsResponse.Builder response = FlightBookingsResponse.newBuilder();
    for (Booking b : BOOKINGS.values()) {
      BookingRequestType tab = b.allCancelled() ? BookingRequestType.CANCELLED
          : b.departed() ? BookingRequestType.COMPLETED : BookingRequestType.UPCOMING;
      if (b.confirmed && tab == type) {
        FlightsData.Flight onward = b.itinerary.onward;
        response.addBookingData(FlightBookingDetails.newBuilder().setBookingId(b.id).setOrderUid(b.orderId)
            .setSource(onward.schedule.src).setDestination(onward.schedule.des)
            .setDepartDate(onward.departSeconds()).setArrivalDate(onward.arrivalSeconds())
            .setDepartDay(onward.date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH))
            .setIsRoundTrip(b.itinerary.back != null));
      }
    }
    return response.build();
  }
}

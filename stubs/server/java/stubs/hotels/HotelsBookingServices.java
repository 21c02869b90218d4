/*
 * Replacement hotels back end, booking side: carts started from a room choice, provisional
 * bookings kept with their state, the bookings list by state, booking details, cancellation with
 * its charges and refund, and the traveller profiles. A provisional booking awaits its payment,
 * which no payment here makes (paid() stands for the payment's confirmation); the user's paid
 * bookings of the data file are there from the start.
 */
package stubs.hotels;

import com.bizdirect.commonservice.proto.messages.ItemAttribute;
import com.gonuclei.hotels.proto.v1.message.Amenities;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.BookingDataDetail;
import com.gonuclei.hotels.proto.v1.message.BookingDetailRequest;
import com.gonuclei.hotels.proto.v1.message.BookingDetailResponse;
import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateRequest;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse;
import com.gonuclei.hotels.proto.v1.message.BookingReviewRequest;
import com.gonuclei.hotels.proto.v1.message.BookingType;
import com.gonuclei.hotels.proto.v1.message.BookingTypeRequest;
import com.gonuclei.hotels.proto.v1.message.BookingsListResponse;
import com.gonuclei.hotels.proto.v1.message.CallToAction;
import com.gonuclei.hotels.proto.v1.message.CancelRequest;
import com.gonuclei.hotels.proto.v1.message.CancelResponse;
import com.gonuclei.hotels.proto.v1.message.CancellationPolicyData;
import com.gonuclei.hotels.proto.v1.message.Customer;
import com.gonuclei.hotels.proto.v1.message.GetTravellerProfileListResponse;
import com.gonuclei.hotels.proto.v1.message.GuestDetail;
import com.gonuclei.hotels.proto.v1.message.Policy;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.gonuclei.hotels.proto.v1.message.Salutation;
import com.gonuclei.hotels.proto.v1.message.TravellerProfile;
import com.gonuclei.hotels.proto.v1.message.TravellerProfileResponse;
import com.gonuclei.hotels.proto.v1.message.UserContact;
import com.gonuclei.hotels.proto.v1.message.UserTravellerProfile;
import com.gonuclei.hotels.proto.v1.service.HotelBookingGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelCancellationGrpc;
import com.gonuclei.hotels.proto.v1.service.UserServiceGrpc;
import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.Any;
import com.google.protobuf.Empty;
import com.google.protobuf.MessageLite;

import io.grpc.stub.StreamObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.CommonServiceImpl;
import stubs.hotels.HotelsData.Hotel;
import stubs.hotels.HotelsData.Room;
import stubs.hotels.HotelsData.RoomOption;

import static stubs.hotels.HotelsSearchServices.DATA;
import static stubs.hotels.HotelsSearchServices.SUCCESS;
import static stubs.hotels.HotelsSearchServices.answer;
import static stubs.hotels.HotelsSearchServices.status;

/**
 * Keeps carts, bookings and profiles in static maps guarded by the class lock. startCart prices a
 * room option for its nights and rooms and opens a common cart with 12% tax. book turns that cart
 * into a PAYMENT_PENDING order and drops the cart, and paid marks the order CONFIRMED. cancel
 * works only on a paid, uncancelled booking before check-in. It fixes the charges and refund and
 * marks the order CANCELLED. Charges are the whole amount when freeCancelDays is 0, and nothing
 * before fromDate minus those days. Otherwise they are the smaller of the amount and one night per
 * room; at a price of 2000 for 2 rooms, that caps at 4000. The Bookings constructor registers
 * orderRows for the hotels category. It then seeds the data file's bookings through these same
 * calls, counting days from start rounded down to a multiple of DAY_MS. bookings lists only paid
 * bookings, ten per page. saveProfile needs a first and last name and gives a new profile the id
 * size + 1.
 */
public final class HotelsBookingServices {
  static final int PAGE_SIZE = 10;
  static final int HOTELS_CATEGORY = 17;
  /** Taxes on a stay, as a share of its price. */
  static final double TAX_RATE = 0.12;
  static final Map<String, Cart> CARTS = new LinkedHashMap<>();
  static final Map<String, Booking> BOOKINGS = new LinkedHashMap<>();
  static final Map<Long, TravellerProfile> PROFILES = new LinkedHashMap<>();

  private HotelsBookingServices() {
  }

  /** A chosen room for a stay, priced for its nights and rooms. */
  static final class Cart {
    String cartId;
    Hotel hotel;
    Room room;
    RoomOption option;
    long fromDate;
    long toDate;
    int nights;
    int rooms;
    int adults;
    int children;
    long amount;
  }

  /** A booking made from a cart, with the guest and its state. */
  static final class Booking {
    String orderId;
    String transactionId;
    Cart cart;
    Customer customer;
    boolean paid;
    boolean cancelled;
    String reason;
    long charges;
    long refund;
  }

  /** Starts a cart for a room option of a hotel; null when the hotel, room or dates don't hold. */
  static synchronized Cart startCart(BookingInitiateRequest request) {
    Hotel hotel = DATA.hotel(request.getHotelId());
    int nights = HotelsData.nights(request.getFromDate(), request.getToDate());
    if (hotel == null || nights < 1) {
      return null;
    }
    Cart cart = new Cart();
    for (Room room : hotel.rooms) {
      for (RoomOption option : room.options) {
        if (option.id.equals(request.getRoomId())) {
          cart.room = room;
          cart.option = option;
        }
      }
    }
    if (cart.option == null) {
      return null;
    }
    cart.hotel = hotel;
    cart.fromDate = request.getFromDate();
    cart.toDate = request.getToDate();
    cart.nights = nights;
    cart.rooms = Math.max(1, request.getRoomCount());
    for (GuestDetail guest : request.getGuestDetailsList()) {
      cart.adults += guest.getAdultCount();
      cart.children += guest.getChildCount();
    }
    cart.amount = HotelsData.stayPrice(cart.option.price, nights, cart.rooms);
    cart.cartId = CommonServiceImpl.createCart(HOTELS_CATEGORY, hotel.name, cart.amount,
        Math.round(cart.amount * TAX_RATE), new ArrayList<>());
    CARTS.put(cart.cartId, cart);
    return cart;
  }

  static String travelDate(Cart cart) {
    SimpleDateFormat format = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
    return format.format(new Date(cart.fromDate)) + " - " + format.format(new Date(cart.toDate))
        + " (" + cart.nights + "N)";
  }

  static String guestText(Cart cart) {
    return (cart.adults + cart.children) + " Guest(s), " + cart.rooms + " Room(s)";
  }

  /** Charges on cancelling now: none before the free-cancellation limit, else the first night of
   * each room, or the whole amount when the hotel refunds nothing. */
  static long cancellationCharges(Cart cart, long now) {
    if (cart.hotel.freeCancelDays == 0) {
      return cart.amount;
    }
    if (now < cart.fromDate - cart.hotel.freeCancelDays * HotelsData.DAY_MS) {
      return 0;
    }
    return Math.min(cart.amount, cart.option.price * cart.rooms);
  }

  static Any any(String typeName, MessageLite message) {
    return Any.newBuilder().setTypeUrl("type.googleapis.com/" + typeName).setValue(message.toByteString()).build();
  }

  /** The cart review of a cart: the common cart and the stay it is for. */
  static synchronized CartReviewResponse review(Cart cart) {
    if (cart == null) {
      return CartReviewResponse.newBuilder().setResponseStatus(status(ResponseCode.FAILED, "Room not available")).build();
    }
    BookingInitiateResponse stay = BookingInitiateResponse.newBuilder().setCartId(cart.cartId)
        .setPlaceName(cart.hotel.area + ", " + cart.hotel.city).setTravelDate(travelDate(cart))
        .setHotelName(cart.hotel.name).setRoomType(cart.room.title + " - " + cart.option.title)
        .setTotalNumberOfRooms(cart.rooms).setPartnerText(cart.hotel.partner).setCashMessage("0")
        .build();
    if (!PROFILES.isEmpty()) {
      TravellerProfile profile = PROFILES.values().iterator().next();
      stay = stay.toBuilder().setUserTravellerProfile(UserTravellerProfile.newBuilder().setId(profile.getId())
          .setFirstName(profile.getFirstName()).setLastName(profile.getLastName()).setSalutation(profile.getSalutation()))
          .setUserContact(UserContact.newBuilder().setEmail(profile.getEmail()).setMobile(profile.getMobile()))
          .build();
    }
    return CartReviewResponse.newBuilder().setResponseStatus(SUCCESS)
        .setCartData(any("common.proto.messages.GetCartResponse", CommonServiceImpl.getCart(cart.cartId)))
        .setCategoryData(any("gonuclei.hotels.v1.BookingInitiateResponse", stay))
        .build();
  }

  /** Bookings: carts and their review, provisional booking of a cart and the bookings list by state. */
  public static final class Bookings extends HotelBookingGrpc.HotelBookingImplBase {
    public Bookings() {
      CommonServiceImpl.registerOrderRows(HOTELS_CATEGORY, (orderId, cancellation) ->
          orderRows(orderId, cancellation, System.currentTimeMillis()));
      seed(System.currentTimeMillis());
    }

    @Override
    public void initiateBooking(BookingInitiateRequest request, StreamObserver<CartReviewResponse> observer) {
      answer(observer, review(startCart(request)));
    }

    @Override
    public void bookingReview(BookingReviewRequest request, StreamObserver<CartReviewResponse> observer) {
      synchronized (HotelsBookingServices.class) {
        answer(observer, review(CARTS.get(request.getCartId())));
      }
    }

    @Override
    public void provisionalBooking(ProvisionalBookingRequest request,
                                   StreamObserver<ProvisionalBookingResponse> observer) {
      answer(observer, book(request));
    }

    @Override
    public void fetchBookings(BookingTypeRequest request, StreamObserver<BookingsListResponse> observer) {
      answer(observer, bookings(request.getBookingType(), request.getPage(), System.currentTimeMillis()));
    }
  }

  static synchronized ProvisionalBookingResponse book(ProvisionalBookingRequest request) {
    Cart cart = CARTS.get(request.getCartId());
    Customer customer = request.getCustomer();
    if (cart == null) {
      return ProvisionalBookingResponse.newBuilder().setStatus(status(ResponseCode.FAILED, "Cart not found")).build();
    }
    if (customer.getFirstName().isEmpty() || customer.getEmail().isEmpty() || customer.getMobile().isEmpty()) {
      return ProvisionalBookingResponse.newBuilder()
          .setStatus(status(ResponseCode.FAILED, "Guest name, email and mobile are needed")).build();
    }
    Booking booking = new Booking();
    Map<String, String> attributes = new LinkedHashMap<>();
    attributes.put("Hotel", cart.hotel.name);
    attributes.put("Stay", travelDate(cart));
    attributes.put("Room", cart.room.title);
    attributes.put("Cancellation policy", HotelsSearchServices.policies(cart.hotel).get(0).getDescription());
    booking.orderId = CommonServiceImpl.addOrder(HOTELS_CATEGORY, cart.hotel.name,
        CommonServiceImpl.getCart(cart.cartId).getModifiedCartAmount(), "PAYMENT_PENDING", attributes);
    booking.transactionId = "TXN-" + booking.orderId.substring(4);
    booking.cart = cart;
    booking.customer = customer;
    BOOKINGS.put(booking.orderId, booking);
    CARTS.remove(cart.cartId);
    return ProvisionalBookingResponse.newBuilder().setStatus(SUCCESS).setOrderId(booking.orderId)
        .putPaymentData("orderId", booking.orderId).putPaymentData("transactionId", booking.transactionId)
        .putPaymentData("amount", String.valueOf(cart.amount)).build();
  }

  /** The payment's confirmation for a booking: it is paid and its order confirmed. */
  public static synchronized void paid(String orderId) {
    Booking booking = find(orderId);
    if (booking != null && !booking.paid) {
      booking.paid = true;
      CommonServiceImpl.setOrderState(booking.orderId, "CONFIRMED");
    }
  }

  /** The user's bookings of the data file, paid, and cancelled on their day if they were; their
   * days count from the day of start. */
  static synchronized void seed(long start) {
    long today = start / HotelsData.DAY_MS * HotelsData.DAY_MS;
    for (HotelsData.StartBooking seed : DATA.bookings) {
      long from = today + seed.checkIn * HotelsData.DAY_MS;
      Cart cart = startCart(BookingInitiateRequest.newBuilder().setHotelId(seed.hotel).setRoomId(seed.option)
          .setFromDate(from).setToDate(from + seed.nights * HotelsData.DAY_MS).setRoomCount(seed.rooms)
          .addGuestDetails(GuestDetail.newBuilder().setAdultCount(seed.adults).setChildCount(seed.children))
          .build());
      String orderId = book(ProvisionalBookingRequest.newBuilder().setCartId(cart.cartId)
          .setCustomer(Customer.newBuilder().setSalutation(seed.guest.salutation)
              .setFirstName(seed.guest.firstName).setLastName(seed.guest.lastName)
              .setEmail(seed.guest.email).setMobile(seed.guest.mobile))
          .build()).getOrderId();
      paid(orderId);
      if (seed.cancelledOn != null) {
        cancel(orderId, "", today + seed.cancelledOn * HotelsData.DAY_MS);
      }
    }
  }

  /** Paid bookings only: upcoming, not cancelled and not yet checked out; completed, checked out;
   * cancelled. A booking awaiting payment is no stay. */
  static synchronized BookingsListResponse bookings(BookingType type, int page, long now) {
    BookingDataDetail.Builder detail = BookingDataDetail.newBuilder();
    List<Booking> chosen = new ArrayList<>();
    for (Booking booking : BOOKINGS.values()) {
      if (!booking.paid) {
        continue;
      }
      boolean done = booking.cart.toDate <= now;
      if ((type == BookingType.CANCELLED && booking.cancelled)
          || (type == BookingType.UPCOMING && !booking.cancelled && !done)
          || (type == BookingType.COMPLETED && !booking.cancelled && done)) {
        chosen.add(booking);
      }
    }
    int from = Math.max(0, page) * PAGE_SIZE;
    for (Booking booking : chosen.subList(Math.min(from, chosen.size()), Math.min(from + PAGE_SIZE, chosen.size()))) {
      Cart cart = booking.cart;
      detail.addBookingData(BookingData.newBuilder().setOrderId(booking.orderId).setBookingId(booking.orderId)
          .setHotelName(cart.hotel.name).setTitle(cart.hotel.name).setTravelDate(travelDate(cart))
          .setStayDates(travelDate(cart)).setGuestDetail(guestText(cart)).setRoomInfo(cart.room.title));
    }
    return BookingsListResponse.newBuilder().setStatus(SUCCESS).addBookingDataDetail(detail).build();
  }

  static ItemAttribute row(String... pairs) {
    ItemAttribute.Builder row = ItemAttribute.newBuilder();
    for (int i = 0; i < pairs.length; i += 2) {
      row.putAttribute(pairs[i], pairs[i + 1]);
    }
    return row.build();
  }

  /** A booking's metadata rows: its price and policy, and with the cancellation asked (or done)
   * the charges and refund, as of now or as they were at the cancellation. */
  static synchronized List<ItemAttribute> orderRows(String orderId, boolean cancellation, long now) {
    List<ItemAttribute> rows = new ArrayList<>();
    Booking booking = find(orderId);
    if (booking == null) {
      return rows;
    }
    Policy policy = HotelsSearchServices.policies(booking.cart.hotel).get(0);
    rows.add(row("type", "price", "title", "Room charges", "amount", String.valueOf(booking.cart.amount)));
    rows.add(row("type", "policy", "title", policy.getTitle(), "note", policy.getDescription()));
    if (cancellation || booking.cancelled) {
      long charges = booking.cancelled ? booking.charges : cancellationCharges(booking.cart, now);
      rows.add(row("type", "charge", "title", "Cancellation charges", "amount", String.valueOf(charges)));
      rows.add(row("type", "refund", "title", "Refund amount",
          "amount", String.valueOf(booking.cart.amount - charges)));
    }
    return rows;
  }

  /** Cancellation: a booking's details and its cancellation. */
  public static final class Cancellation extends HotelCancellationGrpc.HotelCancellationImplBase {
    @Override
    public void cancelBooking(CancelRequest request, StreamObserver<CancelResponse> observer) {
      answer(observer, cancel(request.getTransactionId(), request.getReason(), System.currentTimeMillis()));
    }

    @Override
    public void fetchBookingDetails(BookingDetailRequest request, StreamObserver<BookingDetailResponse> observer) {
      answer(observer, details(request.getOrderId(), System.currentTimeMillis()));
    }
  }

  /** Finds a booking by its transaction id or its order id. */
  static Booking find(String id) {
    for (Booking booking : BOOKINGS.values()) {
      if (booking.transactionId.equals(id) || booking.orderId.equals(id)) {
        return booking;
      }
    }
    return null;
  }

  static synchronized CancelResponse cancel(String id, String reason, long now) {
    Booking booking = find(id);
    if (booking == null || booking.cancelled) {
      return CancelResponse.newBuilder()
          .setStatus(status(ResponseCode.FAILED, booking == null ? "Booking not found" : "Booking already cancelled"))
          .build();
    }
    if (!booking.paid) {
      return CancelResponse.newBuilder().setStatus(status(ResponseCode.FAILED, "Booking awaiting payment")).build();
    }
    if (booking.cart.fromDate <= now) {
      return CancelResponse.newBuilder()
          .setStatus(status(ResponseCode.FAILED, "A started stay can't be cancelled")).build();
    }
    booking.charges = cancellationCharges(booking.cart, now);
    booking.refund = booking.cart.amount - booking.charges;
    booking.cancelled = true;
    booking.reason = reason;
    CommonServiceImpl.setOrderState(booking.orderId, "CANCELLED");
    return CancelResponse.newBuilder().setStatus(SUCCESS).build();
  }

  /** The reason the user gave for a booking's cancellation, or null. */
  public static synchronized String cancelReason(String orderId) {
    Booking booking = find(orderId);
    return booking == null ? null : booking.reason;
  }

  static synchronized BookingDetailResponse details(String orderId, long now) {
    Booking booking = find(orderId);
    if (booking == null) {
      return BookingDetailResponse.newBuilder().setStatus(status(ResponseCode.FAILED, "Booking not found")).build();
    }
    Cart cart = booking.cart;
    Hotel hotel = cart.hotel;
    Policy policy = HotelsSearchServices.policies(hotel).get(0);
    BookingDetailResponse.Builder response = BookingDetailResponse.newBuilder().setStatus(SUCCESS)
        .setTitle(hotel.name).setHotelName(hotel.name).setAddress(hotel.address).setHotelTag(cart.room.title)
        .setBedType(cart.room.bed).setHotelId(String.valueOf(hotel.id)).setBookingId(booking.orderId)
        .setTransactionId(booking.transactionId).setTotalNumberOfGuests(cart.adults + cart.children)
        .setTotalNumberOfRooms(cart.rooms).setCheckinDate(cart.fromDate).setCheckoutDate(cart.toDate)
        .setCheckinTime("12:00 PM").setCheckoutTime("11:00 AM").setLatitude(hotel.lat).setLongitude(hotel.lng)
        .setShowCancel(booking.paid && !booking.cancelled && cart.fromDate > now)
        .setCancellationPolicyData(CancellationPolicyData.newBuilder().setText(policy.getTitle())
            .setSubText(String.valueOf(hotel.freeCancelDays > 0)).setDescription(policy.getDescription()))
        .setPartnerText(hotel.partner)
        .addCallToActions(CallToAction.newBuilder().setText("Call hotel")
            .setDeeplink("gonuclei://gonuclei/hotels/callhotel?phone=" + hotel.phone))
        .setSalutation(salutation(booking.customer.getSalutation()))
        .setFirstName(booking.customer.getFirstName()).setLastName(booking.customer.getLastName())
        .setEmail(booking.customer.getEmail()).setMobileNumber(booking.customer.getMobile());
    for (String amenity : hotel.amenities) {
      response.addAmenities(Amenities.newBuilder().setText(DATA.amenityTitles.get(amenity)));
    }
    return response.build();
  }

  static Salutation salutation(String text) {
    for (Salutation salutation : Salutation.values()) {
      if (salutation != Salutation.UNRECOGNIZED && salutation.name().equalsIgnoreCase(text)) {
        return salutation;
      }
    }
    return Salutation.Mr;
  }

  /** Traveller profiles: the list, and add (no id) or update (a known id). */
  public static final class Users extends UserServiceGrpc.UserServiceImplBase {
    @Override
    public void getTravellerProfileList(Empty request, StreamObserver<GetTravellerProfileListResponse> observer) {
      synchronized (HotelsBookingServices.class) {
        answer(observer, GetTravellerProfileListResponse.newBuilder().setStatus(SUCCESS)
            .addAllTravellerProfiles(PROFILES.values()).build());
      }
    }

    @Override
    public void addOrUpdateTravellerProfile(TravellerProfile request, StreamObserver<TravellerProfileResponse> observer) {
      answer(observer, TravellerProfileResponse.newBuilder().setStatus(saveProfile(request)).build());
    }
  }

  static synchronized com.gonuclei.proto.message.ResponseStatus saveProfile(TravellerProfile profile) {
    if (profile.getFirstName().trim().isEmpty() || profile.getLastName().trim().isEmpty()) {
      return status(ResponseCode.FAILED, "First and last name are needed");
    }
    if (profile.getId() != 0 && !PROFILES.containsKey(profile.getId())) {
      return status(ResponseCode.FAILED, "Traveller not found");
    }
    long id = profile.getId() != 0 ? profile.getId() : PROFILES.size() + 1;
    PROFILES.put(id, profile.toBuilder().setId(id).build());
    return SUCCESS;
  }
}

/*
 * Runs the hotel booking path through the hotels presenters against the replacement back end
 * started by Servers. This covers the hotel summary, the gallery, room choice, cart review with
 * travellers, and provisional booking. Each presenter is attached to a small recording view, and
 * each test waits until that view has been told something. The static helpers hotelsApi, checkIn,
 * roomChoice, initiate, book, paidBooking, orderIds and startBooking are also used by
 * HotelMyBookingsScreensTest; they build requests, drive a presenter to its answer, and page
 * through a bookings tab.
 */
package com.ralnotec.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateRequest;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse;
import com.gonuclei.hotels.proto.v1.message.BookingReviewRequest;
import com.gonuclei.hotels.proto.v1.message.BookingType;
import com.gonuclei.hotels.proto.v1.message.BookingTypeRequest;
import com.gonuclei.hotels.proto.v1.message.BookingsListResponse;
import com.gonuclei.hotels.proto.v1.message.Customer;
import com.gonuclei.hotels.proto.v1.message.GetTravellerProfileListResponse;
import com.gonuclei.hotels.proto.v1.message.GuestDetail;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsRequest;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsResponse;
import com.gonuclei.hotels.proto.v1.message.HotelRoomData;
import com.gonuclei.hotels.proto.v1.message.HotelRoomDetail;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.gonuclei.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.gonuclei.hotels.proto.v1.message.Salutation;
import com.gonuclei.hotels.proto.v1.message.TravellerProfile;
import com.gonuclei.hotels.proto.v1.message.TravellerProfileResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.ralnotec.hotels.adapter.HotelRoomSelectionAdapter;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.grpc.HotelsApiObservableImpl;
import com.ralnotec.hotels.grpc.HotelsStubProvider;
import com.ralnotec.hotels.listener.IHotelRoomOptionSelectionCallback;
import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.hotels.model.UserHotelGalleryListModel;
import com.ralnotec.hotels.presenter.HotelBookingPreviewPresenter;
import com.ralnotec.hotels.presenter.HotelRoomSelectionPresenter;
import com.ralnotec.hotels.presenter.HotelSummaryPresenter;
import com.ralnotec.hotels.presenter.HotelTravellerPresenter;
import com.ralnotec.hotels.view.BaseMvpLceHotelView;
import com.ralnotec.hotels.view.BookingPreviewView;
import com.ralnotec.hotels.view.HotelRoomSelectionView;
import com.ralnotec.hotels.view.HotelSummaryView;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.Wait;

import io.grpc.ManagedChannelBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.Servers;
import stubs.hotels.HotelsBookingServices;

/**
 * Hotel summary, gallery, room choice and cart review with travellers, through the hotels
 * presenters and api over the replacement back end.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingFlowTest {

  /**
   * One day in milliseconds, used for whole-day check-in dates and stay lengths.
   */
  static final long DAY = 24L * 60 * 60 * 1000;

  private HotelsApi api;

  /**
   * The back-end servers are started before the api is built, so the api's gRPC stubs reach the
   * replacement services. The stubs come from the application component's control room and
   * location stub provider.
   */
  static HotelsApi hotelsApi() {
    Servers.startAll(ApplicationProvider.getApplicationContext());
    return new HotelsApiObservableImpl(
        new HotelsStubProvider(NucleiApplication.getInstance().getComponent().getGrpcControlRoom()),
        NucleiApplication.getInstance().getComponent().getLocationStubProvider());
  }

  @Before
  public void setUp() {
    api = hotelsApi();
  }

  /** What a loading screen is told, in order. */
  static class Screen<M> implements BaseMvpLceHotelView<M> {
    /**
     * Each view callback is recorded as a marker string, or as the content object itself, in the
     * order the presenter calls them. A plain load therefore records "loading" followed by either
     * the content, "no content" or an error marker.
     */
    final List<Object> calls = new ArrayList<>();

    @Override public void onLoadStart() { calls.add("loading"); }
    @Override public void showProgressBar(String message) { }
    @Override public void hideProgressBar() { }
    @Override public void setContent(Object content) { calls.add(content); }
    @Override public void onNoContent() { calls.add("no content"); }
    @Override public void onError(Throwable e) { calls.add("error"); }
    @Override public void onNetworkError(Throwable e) { calls.add("network error"); }

    /**
     * Returns the most recent call; this throws if nothing has been recorded yet, so callers first
     * wait for the list to grow.
     */
    Object last() {
      return calls.get(calls.size() - 1);
    }
  }

  static class SummaryScreen extends Screen<HotelDetailsResponse> implements HotelSummaryView {
    /**
     * The gallery model and the index it was opened at, as last passed to showHotelGallery.
     */
    UserHotelGalleryListModel gallery;
    int galleryIndex;

    @Override public void showHotelGallery(UserHotelGalleryListModel model, int index) {
      gallery = model;
      galleryIndex = index;
    }
  }

  static class RoomScreen extends Screen<CartReviewResponse> implements HotelRoomSelectionView {
    /**
     * Set on success; a failed booking start records "booking error" instead, and that also ends
     * the wait in initiate.
     */
    CartReviewResponse cart;

    @Override public void handleInitiateBookingResponse(CartReviewResponse response) { cart = response; }
    @Override public void onErrorInitiateBooking() { calls.add("booking error"); }
  }

  static class ReviewScreen implements BookingPreviewView {
    TravellerProfileResponse profile;
    CartReviewResponse review;
    ProvisionalBookingResponse booking;
    /**
     * Set on every provisional-booking answer, even when the response is null, so a test can stop
     * waiting although booking stays null.
     */
    boolean bookingAnswered;

    @Override public void onAddOrUpdateTravellerProfile(TravellerProfileResponse response) { profile = response; }
    @Override public void bookingReview(CartReviewResponse response) { review = response; }
    @Override public void handleHotelProvisionalBookingResponse(ProvisionalBookingResponse response) {
      booking = response;
      bookingAnswered = true;
    }
    @Override public void showProgressBar(String message) { }
    @Override public void hideProgressBar() { }
  }

  /**
   * Truncates the current time to a whole UTC day and moves it forward. For example, if now is day
   * 19000 since the epoch plus a few hours, checkIn(3) returns the start of day 19003.
   */
  static long checkIn(int daysAhead) {
    return (System.currentTimeMillis() / DAY + daysAhead) * DAY;
  }

  static BookingInitiateRequest roomChoice(long hotelId, String roomId, long from, int nights, int rooms) {
    // The stay ends nights * DAY after the from date, computed in long because DAY is long. There
    // is always one guest detail with two adults, whatever the room count.
    return BookingInitiateRequest.newBuilder().setHotelId(hotelId).setRoomId(roomId).setRoomCount(rooms)
        .setFromDate(from).setToDate(from + nights * DAY)
        .addGuestDetails(GuestDetail.newBuilder().setAdultCount(2)).build();
  }

  /** Starts a booking of a room option through the room selection presenter. */
  static CartReviewResponse initiate(HotelsApi api, BookingInitiateRequest request) {
    HotelRoomSelectionPresenter presenter = new HotelRoomSelectionPresenter(api);
    RoomScreen screen = new RoomScreen();
    presenter.attachView(screen);
    presenter.initiateBooking(request);
    // The wait ends on either a cart or any recorded view call, so an error does not hang the
    // test; in that case the returned cart is null.
    Wait.until(() -> screen.cart != null || !screen.calls.isEmpty());
    return screen.cart;
  }

  /** Books a room option for a guest: the order id. */
  static String book(HotelsApi api, BookingInitiateRequest request) throws Exception {
    CartReviewResponse cart = initiate(api, request);
    // The cart id lives in the cart's category data, packed as a BookingInitiateResponse.
    String cartId = BookingInitiateResponse.parseFrom(cart.getCategoryData().getValue()).getCartId();
    HotelBookingPreviewPresenter presenter = new HotelBookingPreviewPresenter(api);
    ReviewScreen screen = new ReviewScreen();
    presenter.attachView(screen);
    presenter.hotelProvisionalBooking(ProvisionalBookingRequest.newBuilder().setCartId(cartId)
        .setCustomer(Customer.newBuilder().setSalutation("Ms").setFirstName("Asha").setLastName("Rao")
            .setEmail("asha@example.com").setMobile("9876543210")).build());
    // The provisional booking must succeed; its order id identifies the booking in later calls.
    Wait.until(() -> screen.booking != null);
    assertEquals(ResponseCode.SUCCESS, screen.booking.getStatus().getResponseCode());
    return screen.booking.getOrderId();
  }

  /** Books a room option and has it paid by the test's own call (no payment here pays): the order id. */
  static String paidBooking(HotelsApi api, BookingInitiateRequest request) throws Exception {
    String orderId = book(api, request);
    // Marks the order paid directly in the stub service, because no payment step runs in these
    // tests.
    HotelsBookingServices.paid(orderId);
    return orderId;
  }

  /** The order ids of a tab's bookings at a hotel, page by page. */
  static List<String> orderIds(HotelsApi api, BookingType type, String hotelName) {
    List<String> ids = new ArrayList<>();
    // Fetches pages from 0 upward until a page holds fewer than 10 rows. For example, a tab of 23
    // rows is fetched as pages of 10, 10 and 3, with the third page ending the loop. Only the
    // first booking-data detail of each answer is read.
    for (int page = 0; ; page++) {
      List<BookingsListResponse> answer = new ArrayList<>();
      api.fetchBookings(BookingTypeRequest.newBuilder().setBookingType(type).setPage(page).build())
          .subscribe(answer::add);
      // The subscription answers asynchronously; waiting for it keeps the pages in order.
      Wait.until(() -> !answer.isEmpty());
      List<BookingData> rows = answer.get(0).getBookingDataDetail(0).getBookingDataList();
      for (BookingData row : rows) {
        // A null hotel name keeps every row; otherwise the names must match exactly.
        if (hotelName == null || row.getHotelName().equals(hotelName)) {
          ids.add(row.getOrderId());
        }
      }
      if (rows.size() < 10) {
        return ids;
      }
    }
  }

  /** The user's booking at a hotel that the back end has from its start, in its tab. */
  static String startBooking(HotelsApi api, BookingType type, String hotelName) {
    // Returns the first matching booking across the pages, and fails the test if the tab has none
    // at that hotel.
    List<String> ids = orderIds(api, type, hotelName);
    assertFalse("no booking at " + hotelName + " in " + type, ids.isEmpty());
    return ids.get(0);
  }

  @Test
  public void summaryShowsTheHotelAndLoadsAgainForOtherDates() {
    HotelSummaryPresenter presenter = new HotelSummaryPresenter(api);
    SummaryScreen screen = new SummaryScreen();
    presenter.attachView(screen);
    long from = checkIn(3);
    presenter.setHotelDetailsRequest(HotelDetailsRequest.newBuilder().setHotelId(101).setCheckInDate(from)
        .setCheckOutDate(from + DAY).addRooms(HotelRoomData.newBuilder().setAdultCount(2)).build());
    presenter.loadData();
    // The first load records "loading" at index 0 and the content at index 1.
    Wait.until(() -> screen.calls.size() > 1);

    assertEquals("loading", screen.calls.get(0));
    HotelDetailsResponse details = (HotelDetailsResponse) screen.last();
    assertEquals("Garden Court Koramangala", details.getSummaryData().getTitle());
    assertTrue(details.getSummaryData().getAmenitiesListCount() > 0);
    assertTrue(details.getSummaryData().getPoliciesCount() > 0);
    assertTrue(details.getSummaryData().getLandmarksCount() > 0);
    assertTrue(details.getRoomsListCount() > 0);

    // other dates: the details are fetched again for them
    presenter.setHotelDetailsRequest(HotelDetailsRequest.newBuilder().setHotelId(101).setCheckInDate(from)
        .setCheckOutDate(from + 3 * DAY).addRooms(HotelRoomData.newBuilder().setAdultCount(2)).build());
    presenter.loadData();
    // The second load adds "loading" at index 2 and new content at index 3, hence the wait for
    // more than three calls.
    Wait.until(() -> screen.calls.size() > 3);
    assertEquals("loading", screen.calls.get(2));
    assertTrue(screen.last() instanceof HotelDetailsResponse);
  }

  @Test
  public void galleryHoldsTheHotelsAndTheUsersPicturesOpenAtTheTappedOne() {
    HotelSummaryPresenter presenter = new HotelSummaryPresenter(api);
    SummaryScreen screen = new SummaryScreen();
    presenter.attachView(screen);
    long from = checkIn(3);
    presenter.setHotelDetailsRequest(HotelDetailsRequest.newBuilder().setHotelId(101).setCheckInDate(from)
        .setCheckOutDate(from + DAY).build());
    presenter.loadData();
    Wait.until(() -> screen.calls.size() > 1);
    HotelDetailsResponse details = (HotelDetailsResponse) screen.last();

    // Index 4 stands for the tapped picture; it is expected back unchanged on the screen.
    presenter.generateUserHotelGalleryModels(details.getSummaryData(), 4);

    assertEquals(4, screen.galleryIndex);
    assertEquals(details.getSummaryData().getImagesByHotelCount(), screen.gallery.getHotelGalleryModelList().size());
    assertEquals(details.getSummaryData().getImagesByUserCount(), screen.gallery.getUserHotelGalleryList().size());
    // A hotel picture's url is the summary's image base url followed by that picture's gallery
    // url.
    assertEquals(details.getSummaryData().getImgBaseUrl() + details.getSummaryData().getImagesByHotel(1).getGalleryUrl(),
        screen.gallery.getHotelGalleryModelList().get(1).getUrl());
  }

  @Test
  public void chosenRoomOptionStartsACartPricedForItsNightsAndRooms() throws Exception {
    CartReviewResponse cart = initiate(api, roomChoice(101, "101-DLX-BB", checkIn(5), 2, 2));

    assertEquals(ResponseCode.SUCCESS, cart.getResponseStatus().getResponseCode());
    GetCartResponse cartData = GetCartResponse.parseFrom(cart.getCartData().getValue());
    BookingInitiateResponse stay = BookingInitiateResponse.parseFrom(cart.getCategoryData().getValue());
    // the breakfast option: 3700 a night, two nights, two rooms
    assertEquals(3700 * 2 * 2, cartData.getPriceDetails().getPrice(), 0.001);
    assertEquals(2, stay.getTotalNumberOfRooms());
    assertEquals("Deluxe Room - Room with breakfast", stay.getRoomType());

    // an option the hotel doesn't have starts no cart
    CartReviewResponse none = initiate(api, roomChoice(101, "102-STD-RO", checkIn(5), 2, 1));
    assertEquals(ResponseCode.FAILED, none.getResponseStatus().getResponseCode());
  }

  /** The radio buttons of the room options shown in the list, in order. */
  private static List<RadioButton> radios(View view, List<RadioButton> found) {
    // Walks the view tree depth first, so the radio buttons come out in on-screen order.
    if (view instanceof RadioButton) {
      found.add((RadioButton) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        radios(((ViewGroup) view).getChildAt(i), found);
      }
    }
    return found;
  }

  private static void layOut(RecyclerView list) {
    // An exact 480 by 4000 size gives the list room to lay out and bind every room card at once.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 4000);
  }

  @Test
  public void onlyOneRoomOptionOfAllTheRoomTypesStaysChosen() {
    HotelSummaryPresenter presenter = new HotelSummaryPresenter(api);
    SummaryScreen screen = new SummaryScreen();
    presenter.attachView(screen);
    long from = checkIn(3);
    presenter.setHotelDetailsRequest(HotelDetailsRequest.newBuilder().setHotelId(101).setCheckInDate(from)
        .setCheckOutDate(from + DAY).addRooms(HotelRoomData.newBuilder().setAdultCount(2)).build());
    presenter.loadData();
    Wait.until(() -> screen.calls.size() > 1);
    // Works on a builder copy of the loaded details, so the room lists can be edited before they
    // are handed to the adapter.
    HotelDetailsResponse.Builder details = ((HotelDetailsResponse) screen.last()).toBuilder();
    for (int i = 0; i < details.getRoomsListCount(); i++) {
      // rooms without amenities: their cards need no bound amenity cells
      details.setRoomsList(i, details.getRoomsList(i).toBuilder().clearAmenitiesList());
    }
    List<HotelRoom> chosen = new ArrayList<>();
    HotelRoomSelectionAdapter adapter = new HotelRoomSelectionAdapter(new IHotelRoomOptionSelectionCallback() {
      @Override public void onChooseRoom(HotelRoom room) { chosen.add(room); }
      @Override public void onRoomInfo(Policy policy) { }
    }, details.getRoomsListList(), (room, url) -> { }, "");
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    activity.setContentView(list);
    list.setAdapter(adapter);
    layOut(list);

    // Deluxe room: room only, with breakfast; Suite: with breakfast
    List<RadioButton> options = radios(list, new ArrayList<>());
    assertEquals(3, options.size());
    // Index 1 is the Deluxe room's breakfast option.
    options.get(1).performClick();
    layOut(list);
    assertEquals("101-DLX-BB", chosen.get(0).getRoomId());
    assertEquals("3700", chosen.get(0).getFinalPrice());

    // The radios are collected again after each layout, because the list may rebind its rows.
    radios(list, new ArrayList<>()).get(2).performClick();
    layOut(list);
    options = radios(list, new ArrayList<>());
    assertEquals("101-STE-BB", chosen.get(1).getRoomId());
    assertFalse(options.get(0).isChecked());
    assertFalse(options.get(1).isChecked());
    assertTrue(options.get(2).isChecked());
    // The adapter's static checked-status map must hold exactly one true entry across all room
    // types.
    assertEquals(1, HotelRoomSelectionAdapter.isCheckedStatus.values().stream().filter(b -> b).count());
  }

  @Test
  public void reviewSavesTheTravellerReviewsTheCartAndBooksItForPayment() throws Exception {
    CartReviewResponse cart = initiate(api, roomChoice(102, "102-STD-RO", checkIn(7), 1, 1));
    String cartId = BookingInitiateResponse.parseFrom(cart.getCategoryData().getValue()).getCartId();
    HotelBookingPreviewPresenter presenter = new HotelBookingPreviewPresenter(api);
    ReviewScreen screen = new ReviewScreen();
    presenter.attachView(screen);

    // a traveller without a last name is refused; a whole one is saved and listed
    presenter.addOrUpdateTravellerProfile(TravellerProfile.newBuilder().setFirstName("Ravi").build());
    Wait.until(() -> screen.profile != null);
    assertEquals(ResponseCode.FAILED, screen.profile.getStatus().getResponseCode());
    screen.profile = null;
    presenter.addOrUpdateTravellerProfile(TravellerProfile.newBuilder().setSalutation(Salutation.Mr)
        .setFirstName("Ravi").setLastName("Kumar").setEmail("ravi@example.com").setMobile("9812345678").build());
    Wait.until(() -> screen.profile != null);
    assertEquals(ResponseCode.SUCCESS, screen.profile.getStatus().getResponseCode());

    HotelTravellerPresenter travellers = new HotelTravellerPresenter(api);
    Screen<GetTravellerProfileListResponse> travellerScreen = new Screen<>();
    travellers.attachView(travellerScreen);
    travellers.loadData();
    // As with the summary, index 0 is "loading" and index 1 is the saved traveller list.
    Wait.until(() -> travellerScreen.calls.size() > 1);
    GetTravellerProfileListResponse saved = (GetTravellerProfileListResponse) travellerScreen.last();
    assertTrue(saved.getTravellerProfilesList().stream().anyMatch(p -> p.getLastName().equals("Kumar")));

    presenter.bookingReview(BookingReviewRequest.newBuilder().setCartId(cartId).build());
    Wait.until(() -> screen.review != null);
    GetCartResponse reviewed = GetCartResponse.parseFrom(screen.review.getCartData().getValue());
    // One night in one 102-STD-RO room is reviewed at 2100.
    assertEquals(2100, reviewed.getPriceDetails().getPrice(), 0.001);

    presenter.hotelProvisionalBooking(ProvisionalBookingRequest.newBuilder().setCartId(cartId)
        .setCustomer(Customer.newBuilder().setSalutation("Mr").setFirstName("Ravi").setLastName("Kumar")
            .setEmail("ravi@example.com").setMobile("9812345678")).build());
    Wait.until(() -> screen.booking != null);
    assertEquals(ResponseCode.SUCCESS, screen.booking.getStatus().getResponseCode());
    assertNotNull(screen.booking.getPaymentDataMap().get("orderId"));
    // The payment data handed on for payment carries the same order id as the booking.
    assertEquals(screen.booking.getOrderId(), screen.booking.getPaymentDataMap().get("orderId"));
  }

  @Test
  public void aProvisionalBookingTheServerNeverTakesStillAnswersTheReview() {
    // Port 1 on the local host has no server, so the call fails without any back end.
    HotelsApi unreachable = new HotelsApiObservableImpl(
        new HotelsStubProvider(() -> ManagedChannelBuilder.forAddress("127.0.0.1", 1).usePlaintext().build()),
        NucleiApplication.getInstance().getComponent().getLocationStubProvider());
    HotelBookingPreviewPresenter presenter = new HotelBookingPreviewPresenter(unreachable);
    ReviewScreen screen = new ReviewScreen();
    presenter.attachView(screen);

    presenter.hotelProvisionalBooking(ProvisionalBookingRequest.newBuilder().setCartId("CART-1").build());

    // the screen is answered, with no booking, and so can stop waiting and say so
    Wait.until(() -> screen.bookingAnswered);
    // A null booking shows that the answer came from the failure, not from a server.
    assertNull(screen.booking);
  }
}

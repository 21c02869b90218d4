/*
 * Tests the my-bookings flow: bookings paged by type, a booking's details, its cancellation
 * preview, the cancel call and a cancelled booking's refund. Each test creates bookings through
 * the shared HotelBookingFlowTest helpers, then drives a presenter with a small view stub that
 * only records what the presenter hands back. The test then waits for that answer with Wait.until.
 * Because other tests add bookings to the same back end, list checks look for specific order ids
 * or use lower bounds rather than exact totals.
 */
package com.ralnotec.hotels;

import static com.ralnotec.hotels.HotelBookingFlowTest.DAY;
import static com.ralnotec.hotels.HotelBookingFlowTest.book;
import static com.ralnotec.hotels.HotelBookingFlowTest.checkIn;
import static com.ralnotec.hotels.HotelBookingFlowTest.paidBooking;
import static com.ralnotec.hotels.HotelBookingFlowTest.roomChoice;
import static com.ralnotec.hotels.HotelBookingFlowTest.startBooking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bizdirect.commonservice.proto.messages.OrderMetadataRequest;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateRequest;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.BookingDataDetail;
import com.gonuclei.hotels.proto.v1.message.BookingDetailRequest;
import com.gonuclei.hotels.proto.v1.message.BookingDetailResponse;
import com.gonuclei.hotels.proto.v1.message.BookingType;
import com.gonuclei.hotels.proto.v1.message.BookingTypeRequest;
import com.gonuclei.hotels.proto.v1.message.CancelRequest;
import com.gonuclei.hotels.proto.v1.message.CancelResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.hotels.presenter.BookingCancellationPresenter;
import com.ralnotec.hotels.presenter.BookingDetailsPresenter;
import com.ralnotec.hotels.presenter.BookingFragmentPresenter;
import com.ralnotec.hotels.util.HotelOrderMetaDataParser;
import com.ralnotec.hotels.view.BookingDetailsView;
import com.ralnotec.hotels.view.BookingsFragmentView;
import com.ralnotec.hotels.view.HotelBookingCancellationView;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.Wait;
import com.ralnotec.sdk.grpc.commonservices.order_details.OrderDetailsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * My bookings, a booking's details, its cancellation and the cancelled booking's refund, through
 * the hotels presenters and api over the replacement back end.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelMyBookingsTest {

  /**
   * Built fresh for every test in setUp; each helper and each presenter created here shares this
   * api.
   */
  private HotelsApi api;
  /**
   * Needed only by the metadata and order-state requests of BookingCancellationPresenter;
   * cancelBooking goes through api alone.
   */
  private OrderDetailsService orderDetails;

  @Before
  public void setUp() {
    api = HotelBookingFlowTest.hotelsApi();
    orderDetails = new OrderDetailsService(NucleiApplication.getInstance().getComponent().getGrpcControlRoom());
  }

  /**
   * Keeps whichever result the presenter delivers last; the progress callbacks are ignored, so a
   * waiter polls page or error for null.
   */
  static class BookingsTab implements BookingsFragmentView {
    List<BookingDataDetail> page;
    Throwable error;

    @Override public void showProgressBar(String message) { }
    @Override public void hideProgressBar() { }
    @Override public void onFetchBookingError(Throwable e) { error = e; }
    @Override public void onFetchBookingsSuccess(List<BookingDataDetail> list) { page = list; }
  }

  static class DetailsScreen extends HotelBookingFlowTest.Screen<BookingDetailResponse> implements BookingDetailsView {
  }

  /**
   * Records every presenter answer, error or success, in arrival order in one queue, so a test
   * reads them back in the order the presenter delivered them.
   */
  static class CancelScreen implements HotelBookingCancellationView {
    final List<Object> answers = new ArrayList<>();

    @Override public void handleConfirmCancelResponse(CancelResponse response) { answers.add(response); }
    @Override public void handleOrderMetaDataResponse(OrderMetadataResponse response) { answers.add(response); }
    @Override public void handleOrderStateResponse(OrderStateResponse response) { answers.add(response); }
    @Override public void onError(Throwable throwable) { answers.add(throwable); }
    @Override public void showProgressBar(String message) { }
    @Override public void hideProgressBar() { }

    /**
     * Blocks until at least one answer has arrived, then removes and returns the oldest. A test
     * that calls next twice on one screen gets its answers first-in, first-out.
     */
    Object next() {
      Wait.until(() -> !answers.isEmpty());
      return answers.remove(0);
    }
  }

  /**
   * Fetches one zero-based page of one booking type and returns the rows of the first list
   * element, which holds that page's bookings.
   */
  private List<BookingData> page(BookingType type, int page) {
    BookingFragmentPresenter presenter = new BookingFragmentPresenter(api);
    BookingsTab tab = new BookingsTab();
    presenter.attachView(tab);
    presenter.fetchBookings(BookingTypeRequest.newBuilder().setBookingType(type).setPage(page).build());
    // Waits for either outcome; the return line reads only page, so an error answer stops the test
    // at that line.
    Wait.until(() -> tab.page != null || tab.error != null);
    return tab.page.get(0).getBookingDataList();
  }

  /**
   * Collects the order ids of one booking type across pages, starting at page 0. It stops at the
   * first page with fewer than 10 rows. With 23 bookings it reads pages of 10, 10 and 3 rows. With
   * exactly 20 it also reads a third, empty page, because 0 is under 10.
   */
  private List<String> orderIds(BookingType type) {
    List<String> ids = new ArrayList<>();
    for (int p = 0; ; p++) {
      List<BookingData> rows = page(type, p);
      for (BookingData row : rows) {
        ids.add(row.getOrderId());
      }
      if (rows.size() < 10) {
        return ids;
      }
    }
  }

  /**
   * Asks for the cancellation preview of an order, with cancellation_data set to true and category
   * 17. The answer is cast to OrderMetadataResponse, so an error answer fails the test with a cast
   * error.
   */
  private OrderMetadataResponse metadata(String orderId) {
    BookingCancellationPresenter presenter = new BookingCancellationPresenter(api);
    CancelScreen screen = new CancelScreen();
    presenter.attachView(screen);
    presenter.getOrderMetaData(orderDetails, OrderMetadataRequest.newBuilder().setTransactionId(orderId)
        .putParams("cancellation_data", "true").setCategoryId(17).build());
    return (OrderMetadataResponse) screen.next();
  }

  /**
   * Sends a cancel for the order and returns the server's answer. Both refused and successful
   * cancels arrive as a CancelResponse whose status tells them apart.
   */
  private CancelResponse cancel(String orderId) {
    BookingCancellationPresenter presenter = new BookingCancellationPresenter(api);
    CancelScreen screen = new CancelScreen();
    presenter.attachView(screen);
    presenter.cancelBooking(CancelRequest.newBuilder().setTransactionId(orderId).build());
    return (CancelResponse) screen.next();
  }

  @Test
  public void bookingsComeByTypeTenAPageUntilAShortPage() throws Exception {
    // Eleven paid bookings of the same room, checking in on consecutive days from day 20 to day
    // 30, so at least eleven are upcoming.
    String first = paidBooking(api, roomChoice(402, "402-STD-RO", checkIn(20), 1, 1));
    for (int i = 0; i < 10; i++) {
      paidBooking(api, roomChoice(402, "402-STD-RO", checkIn(20 + i), 1, 1));
    }

    assertEquals(10, page(BookingType.UPCOMING, 0).size());
    List<String> upcoming = orderIds(BookingType.UPCOMING);
    // A lower bound, because bookings from other tests may also be upcoming.
    assertTrue(upcoming.size() >= 11);
    // The last page's index is total / 10 and it holds total % 10 rows. With 11 upcoming, page 1
    // holds 1 row; with 20, page 2 holds 0 rows.
    assertEquals(upcoming.size() % 10, page(BookingType.UPCOMING, upcoming.size() / 10).size());
    assertTrue(upcoming.contains(first));
    assertFalse(orderIds(BookingType.CANCELLED).contains(first));
    assertFalse(orderIds(BookingType.COMPLETED).contains(first));
  }

  @Test
  public void aBookingAwaitingPaymentIsNoStayAndCantBeCancelled() throws Exception {
    // Booked but not paid, unlike paidBooking, so no stay exists yet.
    String unpaid = book(api, roomChoice(101, "101-STE-BB", checkIn(9), 2, 1));

    for (BookingType type : new BookingType[] {BookingType.UPCOMING, BookingType.COMPLETED, BookingType.CANCELLED}) {
      assertFalse(orderIds(type).contains(unpaid));
    }
    BookingCancellationPresenter presenter = new BookingCancellationPresenter(api);
    CancelScreen screen = new CancelScreen();
    presenter.attachView(screen);
    // The order state comes from the order-details service, not the hotels api; for an unpaid
    // order it reads PAYMENT_PENDING.
    presenter.makeOrderStateRequest(orderDetails,
        OrderStateRequest.newBuilder().setTransactionId(unpaid).setCategoryId(17).build());
    assertEquals("PAYMENT_PENDING", ((OrderStateResponse) screen.next()).getOrderState());
    // The cancel is answered with a message rather than an error callback, so cancel can cast it.
    assertEquals("Booking awaiting payment", cancel(unpaid).getStatus().getResponseMessage());
  }

  @Test
  public void detailsShowTheStayTheGuestAndTheCallHotelLink() throws Exception {
    // The booking comes from startBooking as an upcoming stay at the named hotel.
    String orderId = startBooking(api, BookingType.UPCOMING, "Garden Court Koramangala");
    BookingDetailsPresenter presenter = new BookingDetailsPresenter(api);
    DetailsScreen screen = new DetailsScreen();
    presenter.attachView(screen);
    presenter.setBookingDetailRequest(BookingDetailRequest.newBuilder().setOrderId(orderId).build());
    presenter.loadData();
    // Waits until the screen has recorded more than one call; the details are then read from the
    // last recorded call.
    Wait.until(() -> screen.calls.size() > 1);

    BookingDetailResponse details = (BookingDetailResponse) screen.last();
    assertEquals(ResponseCode.SUCCESS, details.getStatus().getResponseCode());
    assertEquals("Garden Court Koramangala", details.getHotelName());
    assertEquals("Deluxe Room", details.getHotelTag());
    assertEquals(orderId, details.getBookingId());
    assertEquals("Asha", details.getFirstName());
    // Check-in and check-out lie two days apart, a two-night stay.
    assertEquals(2 * DAY, details.getCheckoutDate() - details.getCheckinDate());
    assertTrue(details.getShowCancel());
    // The first call-to-action is a deep link that carries the hotel's phone number.
    assertEquals("gonuclei://gonuclei/hotels/callhotel?phone=020-5550101", details.getCallToActions(0).getDeeplink());
  }

  @Test
  public void cancellingShowsChargesAndRefundThenMovesTheBookingToCancelled() throws Exception {
    // free cancellation up to two days before the stay: nothing is charged
    String free = paidBooking(api, roomChoice(101, "101-DLX-RO", checkIn(10), 2, 1));
    // The parser turns the metadata response into pricing rows; this test reads row 0 as 6400 and
    // row 1 as 0.
    List<GetOrderMetaDataPricingInfo> preview =
        HotelOrderMetaDataParser.getOrderMetaDataPricingInfo(metadata(free));
    assertEquals("6400", preview.get(0).getTotalPrice());
    assertEquals("0", preview.get(1).getTotalPrice());

    // no free cancellation: the whole stay is charged and nothing refunded
    String paid = paidBooking(api, roomChoice(104, "104-STD-RO", checkIn(10), 2, 1));
    OrderMetadataResponse paidPreview = metadata(paid);
    // Row 1 of the second booking's pricing carries 2800 where the free booking's carried 0.
    assertEquals("2800", HotelOrderMetaDataParser.getOrderMetaDataPricingInfo(paidPreview).get(1).getTotalPrice());
    // Refund info accepts a null order state here; its first row shows a refund of 0.
    assertEquals("0", HotelOrderMetaDataParser.getOrderMetaDataRefundInfo(paidPreview, null).get(0).getTotalPrice());

    // Only the free booking is cancelled; the booking moves out of the upcoming list and into the
    // cancelled list.
    assertEquals(ResponseCode.SUCCESS, cancel(free).getStatus().getResponseCode());
    assertTrue(orderIds(BookingType.CANCELLED).contains(free));
    assertFalse(orderIds(BookingType.UPCOMING).contains(free));
  }

  @Test
  public void failedCancelShowsTheMessageAndKeepsTheBooking() throws Exception {
    // a stay that has begun can't be cancelled
    String started = startBooking(api, BookingType.COMPLETED, "Sea Breeze Resort");
    // Cancelling a started stay is refused with FAILED status, a message, and no exception.
    CancelResponse refused = cancel(started);
    assertEquals(ResponseCode.FAILED, refused.getStatus().getResponseCode());
    assertEquals("A started stay can't be cancelled", refused.getStatus().getResponseMessage());
    // The refused booking keeps its type: still completed, never cancelled.
    assertTrue(orderIds(BookingType.COMPLETED).contains(started));
    assertFalse(orderIds(BookingType.CANCELLED).contains(started));
  }

  @Test
  public void cancelledBookingShowsItsPaymentAndRefund() throws Exception {
    // cancelled a day before check-in, inside the last two days: the first night is charged
    String orderId = startBooking(api, BookingType.CANCELLED, "Panjim Heritage Stay");

    // Metadata and order state come from two separate requests, each with its own presenter and
    // screen. The refund info needs both answers.
    OrderMetadataResponse metadata = metadata(orderId);
    BookingCancellationPresenter presenter = new BookingCancellationPresenter(api);
    CancelScreen screen = new CancelScreen();
    presenter.attachView(screen);
    presenter.makeOrderStateRequest(orderDetails,
        OrderStateRequest.newBuilder().setTransactionId(orderId).setCategoryId(17).build());
    OrderStateResponse state = (OrderStateResponse) screen.next();

    assertEquals(orderId, HotelOrderMetaDataParser.getBookingInfo(metadata).getBookingId());
    assertEquals("Panjim Heritage Stay", HotelOrderMetaDataParser.getBookingInfo(metadata).getHotelName());
    // With an order state given, the second refund row carries the state name, CANCELLED, in its
    // total-price field. The first row carries the amount, 2900.
    List<GetOrderMetaDataPricingInfo> refund = HotelOrderMetaDataParser.getOrderMetaDataRefundInfo(metadata, state);
    assertEquals("2900", refund.get(0).getTotalPrice());
    assertEquals("CANCELLED", refund.get(1).getTotalPrice());
  }
}

/*
 * Runs my bookings, booking details, cancellation with its refund, and calling the hotel as a user
 * would: from hotels deep links, on a fixed 411×731 dp screen, against the replacement back end.
 * The link helper sends a link through DeepLinkActivity and picks up the intent it started. The
 * start helper then builds and sets up the activity named in that intent. Lists are driven by
 * selecting a tab, scrolling, and idling the main looper. Outcomes are compared with the back end,
 * both through HotelBookingFlowTest's paging helper and through HotelsBookingServices.
 */
package com.ralnotec.hotels;

import static com.ralnotec.hotels.HotelBookingFlowTest.checkIn;
import static com.ralnotec.hotels.HotelBookingFlowTest.paidBooking;
import static com.ralnotec.hotels.HotelBookingFlowTest.roomChoice;
import static com.ralnotec.hotels.HotelBookingFlowTest.startBooking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.BookingType;
import com.google.android.material.tabs.TabLayout;
import com.ralnotec.hotels.activity.BookingCancelActivity;
import com.ralnotec.hotels.activity.BookingDetailsActivity;
import com.ralnotec.hotels.activity.HotelBookingsActivity;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.sdk.Wait;
import com.renvatra.bob.DeepLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.hotels.HotelsBookingServices;

/**
 * My bookings, a booking's details, cancelling it and the cancelled booking's refund, and calling
 * the hotel, as a user runs them from the hotels deep links over the replacement back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp")
public class HotelMyBookingsScreensTest {

  private Application app;
  private HotelsApi api;

  @Before
  public void setUp() {
    app = ApplicationProvider.getApplicationContext();
    api = HotelBookingFlowTest.hotelsApi();
  }

  /** The screen a started intent opens, set up. */
  private Activity start(Intent started) {
    // A null intent means the previous step started nothing; this fails with a message instead of
    // a null pointer error.
    assertNotNull("nothing started", started);
    try {
      // The activity class is loaded from the intent's component name and created with that same
      // intent, so it sees the link's extras and data.
      return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
          .asSubclass(Activity.class), started).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Opens a link through the app's link entry: the intent it starts. */
  private Intent link(String link) {
    // DeepLinkActivity only routes the link; the screen under test is the activity it starts next.
    Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    return shadowOf(app).getNextStartedActivity();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static Fragment tab(Activity bookings, int position) {
    // Selecting a page and idling the main looper lets the pager create that tab's fragment; the
    // fragment manager's list is then read at the same position.
    ViewPager pager = bookings.findViewById(R.id.d);
    pager.setCurrentItem(position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return ((FragmentActivity) bookings).getSupportFragmentManager().getFragments().get(position);
  }

  /** Scrolls a list to a row and lays it out on the next frame. */
  private static void scrollTo(RecyclerView rows, int position) {
    rows.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  private static RecyclerView list(Fragment tab) {
    return tab.requireView().findViewById(R.id.recycler_view_bookings);
  }

  /** The order ids the back end holds for a tab, page by page. */
  private List<String> orderIds(BookingType type) {
    return HotelBookingFlowTest.orderIds(api, type, null);
  }

  /** The hotel names a tab's list shows. */
  private static List<String> hotelNames(RecyclerView rows) {
    List<String> names = new ArrayList<>();
    // Covers only the rows currently laid out as children, not every item in the adapter.
    for (int i = 0; i < rows.getChildCount(); i++) {
      names.add(((TextView) rows.getChildAt(i).findViewById(R.id.k3)).getText().toString());
    }
    return names;
  }

  private Activity details(String orderId) {
    // booking_type=1 is passed with every order, whichever tab the booking is in.
    return start(link("gonuclei://gonuclei/hotels/bookingDetails?order_id=" + orderId + "&booking_type=1"));
  }

  /** Taps "cancel booking" and confirms it with a reason. */
  private static void confirmCancel(Activity cancel) {
    cancel.findViewById(R.id.btn_cancel_booking).performClick();
    // The reason dialog is shown asynchronously after the tap.
    Wait.until(() -> ShadowDialog.getLatestDialog() != null);
    Dialog reason = ShadowDialog.getLatestDialog();
    ((EditText) reason.findViewById(R.id.et_cancel_reason)).setText("Plans changed");
    reason.findViewById(R.id.tv_confirm_cancel).performClick();
  }

  @Test
  public void myBookingsShowThreeTabsAndLoadTheNextPageAtTheEndOfTheList() throws Exception {
    // Eleven paid bookings on consecutive days make the upcoming tab longer than one page of 10.
    for (int i = 0; i < 11; i++) {
      paidBooking(api, roomChoice(402, "402-STD-RO", checkIn(30 + i), 1, 1));
    }
    int upcoming = orderIds(BookingType.UPCOMING).size();

    Activity bookings = start(link("gonuclei://gonuclei/hotels/hotelBooking"));
    assertEquals(HotelBookingsActivity.class, bookings.getClass());
    TabLayout tabs = bookings.findViewById(R.id.e);
    assertEquals(3, tabs.getTabCount());
    // the user's stays from the back end's start: a completed one and a cancelled one
    RecyclerView completed = list(tab(bookings, 1));
    Wait.until(() -> hotelNames(completed).contains("Sea Breeze Resort"));
    RecyclerView cancelled = list(tab(bookings, 2));
    Wait.until(() -> hotelNames(cancelled).contains("Panjim Heritage Stay"));

    RecyclerView rows = list(tab(bookings, 0));
    Wait.until(() -> rows.getAdapter().getItemCount() > 0);
    // The first page shows exactly 10 rows.
    assertEquals(10, rows.getAdapter().getItemCount());
    // each scroll to the last row asks for one more page, until a short page ends the list
    while (rows.getAdapter().getItemCount() < upcoming) {
      int shown = rows.getAdapter().getItemCount();
      scrollTo(rows, shown - 1);
      Wait.until(() -> rows.getAdapter().getItemCount() > shown);
    }
    // A last scroll to the final row must not add another page.
    scrollTo(rows, upcoming - 1);
    assertEquals(upcoming, rows.getAdapter().getItemCount());
  }

  @Test
  public void detailsShowTheStayAndCallTheHotelShowTheWayAndOpenTheHotel() throws Exception {
    String orderId = startBooking(api, BookingType.UPCOMING, "Garden Court Koramangala");

    Activity details = details(orderId);
    assertEquals(BookingDetailsActivity.class, details.getClass());
    Wait.until(() -> text(details, R.id.tv_booking_id).equals(orderId));
    assertEquals("Garden Court Koramangala", text(details, R.id.tv_hotel_name));
    assertEquals("Deluxe Room", text(details, R.id.tv_room_type));
    assertEquals("Mrs. Asha Rao", text(details, R.id.tv_guest_name));
    assertEquals("2N", text(details, R.id.tv_night_count));

    details.findViewById(R.id.btn_call_hotel).performClick();
    Intent call = shadowOf(app).getNextStartedActivity();
    assertEquals("gonuclei://gonuclei/hotels/callhotel?phone=020-5550101", call.getDataString());

    details.findViewById(R.id.btn_direction).performClick();
    Intent way = shadowOf(app).getNextStartedActivity();
    assertTrue(way.getDataString().startsWith("google.navigation:q="));

    details.findViewById(R.id.btn_view_hotel_detail).performClick();
    assertEquals(HotelsSummaryActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_help, 0);
    // The help link carries category 17 for hotels.
    assertEquals("gonuclei://gonuclei/common/help/category?category_id=17", shadowOf(app).getNextStartedActivity().getDataString());
  }

  @Test
  public void cancellingFromTheDetailsShowsTheChargesAsksAReasonAndShowsTheCancelledBooking() throws Exception {
    String orderId = paidBooking(api, roomChoice(101, "101-DLX-RO", checkIn(10), 2, 1));
    Activity details = details(orderId);
    Wait.until(() -> text(details, R.id.tv_booking_id).equals(orderId));

    Toolbar toolbar = details.findViewById(R.id.toolbar);
    toolbar.getMenu().performIdentifierAction(R.id.action_cancel_booking, 0);
    Activity cancel = start(shadowOf(app).getNextStartedActivity());
    assertEquals(BookingCancelActivity.class, cancel.getClass());
    RecyclerView charges = cancel.findViewById(R.id.charges_list);
    Wait.until(() -> charges.getChildCount() > 0);
    assertEquals(orderId, text(cancel, R.id.booking_id));

    confirmCancel(cancel);

    Wait.until(() -> cancel.findViewById(R.id.cancellation_hotel_refund) != null
        && cancel.findViewById(R.id.cancellation_hotel_refund).getVisibility() == View.VISIBLE);
    Wait.until(() -> ((RecyclerView) cancel.findViewById(R.id.cancellation_order_hotels_charges)).getChildCount() > 0);
    // The cancelled order has moved from the upcoming tab to the cancelled tab on the back end.
    assertTrue(orderIds(BookingType.CANCELLED).contains(orderId));
    assertFalse(orderIds(BookingType.UPCOMING).contains(orderId));
    // The reason typed in the dialog reaches the cancel service.
    assertEquals("Plans changed", HotelsBookingServices.cancelReason(orderId));
  }

  @Test
  public void aRefusedCancelShowsTheMessageAndKeepsTheBooking() throws Exception {
    // A completed booking from the back end's start is used, so the back end refuses to cancel it.
    String started = startBooking(api, BookingType.COMPLETED, "Sea Breeze Resort");
    BookingData booking = BookingData.newBuilder().setOrderId(started).setBookingId(started).build();
    Activity cancel = start(BookingCancelActivity.getNewIntent(new WeakReference<>(app),
        booking, started, "", false));
    Wait.until(() -> ((RecyclerView) cancel.findViewById(R.id.charges_list)).getAdapter().getItemCount() > 0);

    confirmCancel(cancel);

    Wait.until(() -> "A started stay can't be cancelled".equals(ShadowToast.getTextOfLatestToast()));
    // The cancel button stays clickable after the refusal.
    assertTrue(cancel.findViewById(R.id.btn_cancel_booking).isClickable());
    assertTrue(orderIds(BookingType.COMPLETED).contains(started));
  }

  @Test
  public void cancellingOfflineSaysSoAndLeavesTheButtonToTryAgain() throws Exception {
    String orderId = paidBooking(api, roomChoice(101, "101-DLX-RO", checkIn(10), 2, 1));
    BookingData booking = BookingData.newBuilder().setOrderId(orderId).setBookingId(orderId).build();
    Activity cancel = start(BookingCancelActivity.getNewIntent(new WeakReference<>(app),
        booking, orderId, "", false));
    Wait.until(() -> ((RecyclerView) cancel.findViewById(R.id.charges_list)).getAdapter().getItemCount() > 0);

    // Removing the active network makes the device appear offline before the confirm tap.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    confirmCancel(cancel);

    assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    assertTrue(cancel.findViewById(R.id.btn_cancel_booking).isClickable());
  }

  @Test
  public void backFromACancelledBookingKeepsTheTabLabelsWithTheShownTabBold() throws Exception {
    startBooking(api, BookingType.CANCELLED, "Panjim Heritage Stay");
    Activity bookings = start(link("gonuclei://gonuclei/hotels/hotelBooking"));
    RecyclerView rows = list(tab(bookings, 2));
    Wait.until(() -> rows.getAdapter().getItemCount() > 0);
    rows.findViewHolderForAdapterPosition(0).itemView.performClick();
    Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent started = shadowOf(app).getNextStartedActivity();
    Activity summary = start(started);

    // the toolbar's back arrow closes the summary with an OK result for my bookings
    Toolbar toolbar = summary.findViewById(R.id.toolbar);
    // The toolbar's back arrow is its ImageButton child.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    assertEquals(Activity.RESULT_OK, shadowOf(summary).getResultCode());
    // The summary's result is delivered back to my bookings by hand, and the looper is idled so
    // the bookings screen can handle it.
    shadowOf(bookings).receiveResult(started, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();

    TabLayout tabs = bookings.findViewById(R.id.e);
    String[] labels = {app.getString(R.string.c0), app.getString(R.string.n), app.getString(R.string.h)};
    for (int i = 0; i < 3; i++) {
      TextView label = (TextView) tabs.getTabAt(i).getCustomView();
      assertNotNull("tab " + i + " lost its label", label);
      assertEquals(labels[i], label.getText().toString());
      Typeface face = label.getTypeface();
      // Only the shown tab, index 2, must have a bold label.
      assertEquals("tab " + i, i == 2, face != null && face.getStyle() == Typeface.BOLD);
    }
  }

  @Test
  public void aCancelledBookingShowsItsPaymentAndRefund() throws Exception {
    String orderId = startBooking(api, BookingType.CANCELLED, "Panjim Heritage Stay");

    Activity bookings = start(link("gonuclei://gonuclei/hotels/hotelBooking"));
    RecyclerView rows = list(tab(bookings, 2));
    Wait.until(() -> rows.getAdapter().getItemCount() > 0);
    int row = orderIds(BookingType.CANCELLED).indexOf(orderId);
    // Loads further pages until the adapter reaches the booking's row index taken from the back
    // end's order.
    while (rows.getAdapter().getItemCount() <= row) {
      int shown = rows.getAdapter().getItemCount();
      scrollTo(rows, shown - 1);
      Wait.until(() -> rows.getAdapter().getItemCount() > shown);
    }
    // Scrolling to the row makes sure its view holder exists before it is tapped.
    scrollTo(rows, row);
    rows.findViewHolderForAdapterPosition(row).itemView.performClick();
    Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);

    Activity summary = start(shadowOf(app).getNextStartedActivity());
    RecyclerView payment = summary.findViewById(R.id.rv_booking_confirmation_payment_summary);
    RecyclerView refund = summary.findViewById(R.id.rv_booking_confirmation_refund_summary);
    Wait.until(() -> refund.getChildCount() > 0);
    assertEquals(orderId, text(summary, R.id.tv_booking_id));
    assertTrue(payment.getChildCount() > 0);
  }

  @Test
  public void callHotelLinkOpensTheDialerWithTheNumber() {
    Intent dial = link("gonuclei://gonuclei/hotels/callhotel?phone=020-5550101");
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The phone number from the link is passed through unchanged as a tel: uri.
    assertEquals("tel:020-5550101", dial.getDataString());
  }
}

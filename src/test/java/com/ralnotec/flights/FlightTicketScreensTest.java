/*
 * Drives the flight screens under Robolectric against the stub servers that
 * FlightsTestSupport.flightsApi starts, the way a user reaches each one. A test opens a screen by
 * building the landing activity or a deep link, then clicks views and menu items. It reads the
 * intent the shadow records as the next started activity and builds that activity itself through
 * next, since Robolectric records started intents without launching them. Waits idle the main
 * looper, either for a fixed span or through FlightsTestSupport.await until a view shows, and
 * downloads finish only when SystemDownloads completes them.
 */
package com.ralnotec.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.flight.v1.CancelTicketRequest;
import com.ralnotec.flight.v1.CancelTicketStatusResponse;
import com.bizdirect.commonservice.proto.messages.BookingRequestType;
import com.bizdirect.commonservice.proto.messages.ListBookingRequest;
import com.ralnotec.flight.v1.FlightBookingDetails;
import com.ralnotec.flight.v1.FlightBookingsResponse;
import com.ralnotec.flight.v1.FlightETicketRequest;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.KeysValues;
import com.ralnotec.flight.v1.FlightsTicketCancelResponse;
import com.ralnotec.flights.cancellation.view.activity.CancelTicketConfirmationActivity;
import com.ralnotec.flights.cancellation.view.activity.CancellationReasonActivity;
import com.ralnotec.flights.cancellation.view.activity.CancelledTicketStatusActivity;
import com.ralnotec.flights.cancellation.view.activity.SelectPassengerCancelActivity;
import com.ralnotec.flights.cancellation.viewmodel.FlightCancelTicketDataViewModel;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.view.activity.FlightBookingsActivity;
import com.ralnotec.flights.view.activity.FlightETicketActivity;
import com.ralnotec.flights.view.activity.FlightLandingActivity;
import com.gonuclei.proto.message.ResponseCode;
import com.ralnotec.sdk.NucleiApplication;
import com.renvatra.bob.DeepLinkActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.SystemDownloads;

/**
 * My bookings, the e-ticket and cancelling a ticket, through the screens as a user reaches them,
 * against the replacement back end.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTicketScreensTest {
  /**
   * Client on the stub servers; only the test of a cancellation under way calls it directly, the
   * other tests reach the back end through the screens.
   */
  private FlightsApi flightsApi;

  @Before
  public void setUp() {
    // Runs before every test, so each screen built below finds the stub servers started and a
    // fresh client on top of them.
    flightsApi = FlightsTestSupport.flightsApi();
  }

  // ---- job 11: my bookings ----

  @Test
  public void myBookingsListThePaidBookingInItsTabAndOpenItsETicket() {
    // a paid booking the back end starts with, from Delhi to Mumbai
    int bookingId = 1001;
    // setup() runs create, start and resume, so the landing screen starts loading; the await idles
    // the looper until the view-all row is laid out and shown.
    Activity landing = Robolectric.buildActivity(FlightLandingActivity.class).setup().get();
    FlightsTestSupport.await(() -> landing.findViewById(R.id.rl_view_all_upcoming_bookings) != null
        && landing.findViewById(R.id.rl_view_all_upcoming_bookings).isShown());
    // The card's booking id is compared with the first id the cart service lists as upcoming, so
    // both must order the bookings the same way.
    landing.findViewById(R.id.my_booking).performClick();
    FlightsTestSupport.await(() -> shadowOf(landing).peekNextStartedActivity() != null);
    // getNextStartedActivity removes the intent from the shadow's queue, so the next await sees
    // only the intent the following click starts.
    assertEquals("the home's card is the next booking", (int) upcomingIds().get(0),
        shadowOf(landing).getNextStartedActivity().getIntExtra(FlightETicketActivity.FLIGHT_BOOKING_ID, 0));
    landing.findViewById(R.id.rl_view_all_upcoming_bookings).performClick();
    FlightsTestSupport.await(() -> shadowOf(landing).peekNextStartedActivity() != null);
    assertEquals(FlightBookingsActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    // The intent just checked is consumed; the bookings screen is started again through the menu
    // item, and next builds it from that intent.
    shadowOf(landing).clickMenuItem(R.id.menu_item_bookings);
    Activity screen = next(landing, FlightBookingsActivity.class);

    List<RecyclerView> lists = new ArrayList<>();
    // The list is refilled on every poll because the pager adds tab pages as it lays them out; the
    // wait ends when three lists with this id exist and the header for no completed bookings is
    // shown.
    FlightsTestSupport.await(() -> {
      lists.clear();
      collect(screen.getWindow().getDecorView(), R.id.list_flight_bookings, lists);
      return lists.size() == 3 && shown(screen, R.string.nu_no_completed_bookings_header);
    });
    // the pager makes the first tab's page first
    RecyclerView upcoming = lists.get(0);
    // Position of the seeded booking in the service's upcoming list, e.g. 1 if it is listed
    // second; the adapter count must equal the service's list size.
    int position = upcomingIds().indexOf(bookingId);
    assertEquals(upcomingIds().size(), upcoming.getAdapter().getItemCount());
    upcoming.scrollToPosition(position);
    // Idling after the scroll lets the RecyclerView lay out and bind the row, so
    // findViewHolderForAdapterPosition finds a holder for it.
    shadowOf(Looper.getMainLooper()).idle();
    View card = upcoming.findViewHolderForAdapterPosition(position).itemView;
    // hasText only looks at shown views, so both airport codes must be visible on the card itself.
    assertTrue(hasText(card, "DEL") && hasText(card, "BOM"));
    card.performClick();
    FlightsTestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent ticket = shadowOf(screen).getNextStartedActivity();
    assertEquals(FlightETicketActivity.class.getName(), ticket.getComponent().getClassName());
    assertEquals(bookingId, ticket.getIntExtra(FlightETicketActivity.FLIGHT_BOOKING_ID, 0));
  }

  // ---- job 12: e-ticket ----

  @Test
  public void ticketLinkShowsTheLegTravellersFareAndAddOnsAndSharesThePdf() {
    // the paid booking the back end starts with, which has an add-on
    int bookingId = 1001;
    // openTicketLink returns only once the ticket's content view is visible, so the checks below
    // read a loaded ticket.
    Activity ticket = openTicketLink(bookingId);
    View root = ticket.getWindow().getDecorView();
    // Both travellers' names must appear inside the departing flight's container, not just
    // anywhere on the screen.
    assertTrue(hasText(root.findViewById(R.id.fl_container_depart_flight_info), "Mrs Asha Rao"));
    assertTrue(hasText(root.findViewById(R.id.fl_container_depart_flight_info), "Miss Ira Rao"));
    assertTrue(hasText(root.findViewById(R.id.amount_summary_rv), "Total"));
    // A booking with nobody cancelled has its cancelled-travellers section gone.
    assertEquals(View.GONE, root.findViewById(R.id.ll_cancelled_travellers).getVisibility());
    assertTrue(hasText(root.findViewById(R.id.linear_addon_list_info), "Travel insurance"));

    // The download button queues a DownloadManager request; the shadow counts requests, and
    // completeLastDownload finishes the newest one and answers its text.
    root.findViewById(R.id.btn_download_e_ticket).performClick();
    DownloadManager downloads = (DownloadManager) ticket.getSystemService(Activity.DOWNLOAD_SERVICE);
    assertEquals(1, shadowOf(downloads).getRequestCount());
    assertTrue("the e-ticket is fetched from the address the back end serves",
        completeLastDownload(ticket).contains("Booking " + bookingId));
    // withText matches the whole text of a shown TextView, so the add-on's link must read exactly
    // this.
    FlightsTestSupport.withText(root.findViewById(R.id.linear_addon_list_info), "Policy document").performClick();
    // A count of 2 shows the document is its own request, which completeLastDownload then takes as
    // request index 1.
    assertEquals("the add-on's document downloads too", 2, shadowOf(downloads).getRequestCount());
    assertTrue(completeLastDownload(ticket).contains("Travel insurance"));

    // Done just before the share menu item, the step here that resolves the downloaded file
    // through FileProvider.
    forgetFileProviderRoots();
    shadowOf(ticket).clickMenuItem(R.id.menu_item_eticket_share);
    // The share queues its own download, and the chooser is started only after this completes it.
    completeLastDownload(ticket);
    Intent share = shadowOf(ticket).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    assertEquals("application/pdf", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
  }

  @Test
  public void ticketOpenedByItsLinkStaysOpenWhenTheScreenTurns() {
    // the paid booking the back end starts with, from Delhi to Mumbai
    int bookingId = 1001;
    // Built by hand rather than through openTicketLink because the ticket screen needs an
    // ActivityController to recreate.
    Activity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
        Uri.parse("gonuclei://gonuclei/flights/ticket?booking_id=" + bookingId))).setup().get();
    // Idling lets DeepLinkActivity handle the link and record the ticket intent it starts.
    shadowOf(Looper.getMainLooper()).idle();
    ActivityController<FlightETicketActivity> screen =
        Robolectric.buildActivity(FlightETicketActivity.class, shadowOf(link).getNextStartedActivity()).setup();
    FlightsTestSupport.await(() -> screen.get().findViewById(R.id.content_view).getVisibility() == View.VISIBLE);
    // recreate destroys the activity and builds a new instance from its saved state, as a rotation
    // does.
    screen.recreate();
    FlightETicketActivity turned = screen.get();
    assertEquals(bookingId, turned.getIntent().getIntExtra(FlightETicketActivity.FLIGHT_BOOKING_ID, 0));
    // A root controller in the new instance's router means the ticket view was restored, not left
    // empty.
    assertTrue("the ticket stays on the screen", turned.router.hasRootController());
  }

  @Test
  public void sharingATicketNotYetDownloadedWaitsForItsOwnDownload() {
    // the paid booking the back end starts with, which has an add-on
    int bookingId = 1001;
    Activity ticket = openTicketLink(bookingId);
    View root = ticket.getWindow().getDecorView();
    DownloadManager downloads = (DownloadManager) ticket.getSystemService(Activity.DOWNLOAD_SERVICE);
    // Share is tapped before any ticket has been downloaded, so it queues the ticket download
    // itself.
    forgetFileProviderRoots();
    shadowOf(ticket).clickMenuItem(R.id.menu_item_eticket_share);
    // Request ids are taken to count from zero in order, so count minus one is the share's
    // request; e.g. if it was the first request, the count is 1 and the id is 0.
    long ticketDownload = shadowOf(downloads).getRequestCount() - 1;
    // The add-on's document is queued and completed after the ticket's request, so a share waiting
    // on whichever download finishes first would fire here.
    FlightsTestSupport.withText(root.findViewById(R.id.linear_addon_list_info), "Policy document").performClick();
    assertTrue(completeLastDownload(ticket).contains("Travel insurance"));
    assertNull("the add-on's document is not the ticket", shadowOf(ticket).getNextStartedActivity());
    // Completing the saved ticket request by its own id is what must start the chooser.
    assertNotNull(SystemDownloads.complete(ticket, ticketDownload));
    Intent share = shadowOf(ticket).getNextStartedActivity();
    assertNotNull("the ticket is shared once it is there", share);
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    assertEquals("application/pdf", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
  }

  // ---- job 13: cancel a ticket ----

  @Test
  public void cancellingBothTravellersGoesThroughChargesReasonAndStatusBackToTheTicket() {
    // a paid booking the back end starts with, of an adult and an infant
    int bookingId = 1003;
    // Booking 1003 holds an adult and an infant, which is what triggers the rule checked below.
    Activity ticket = openTicketLink(bookingId);
    shadowOf(ticket).clickMenuItem(R.id.cancel_booking);
    Activity select = next(ticket, SelectPassengerCancelActivity.class);

    RecyclerView passengers = select.findViewById(R.id.onward_passenger_fragment).findViewById(R.id.passenger_recycler_view);
    FlightsTestSupport.await(() -> passengers.getChildCount() == 2);
    // Row order is not fixed, so the adult's row is picked by its text.
    View adult = hasText(passengers.getChildAt(0), "ADULT") ? passengers.getChildAt(0) : passengers.getChildAt(1);
    adult.findViewById(R.id.passenger_checkbox).performClick();
    select.findViewById(R.id.view_refund_amount_cta).performClick();
    // Idling lets the screen show its alert before its message is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("the infant may not fly without the adult", select.getString(R.string.nu_adult_traveller_less_then_others),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // Dismissed so the next alert, if any, is the latest one again.
    ShadowAlertDialog.getLatestAlertDialog().dismiss();
    select.findViewById(R.id.onward_passenger_fragment).findViewById(R.id.select_all).performClick();
    // The short idle lets the select-all change settle before the button is tapped again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    // The refund button was tapped moments ago, so the wait lets its one-second guard pass before
    // the second tap.
    pause();
    select.findViewById(R.id.view_refund_amount_cta).performClick();
    Activity charges = next(select, CancelTicketConfirmationActivity.class);

    // Waits for the charges to load and for refund text to show inside the content view.
    FlightsTestSupport.await(() -> charges.findViewById(R.id.content_view).getVisibility() == View.VISIBLE
        && hasText(charges.findViewById(R.id.content_view), "Refund"));
    charges.findViewById(R.id.view_refund_amount_btn).performClick();
    Activity reason = next(charges, CancellationReasonActivity.class);
    reason.findViewById(R.id.confirm_and_cancel_cta).performClick();
    // Confirming with no reason chosen only raises a toast and starts nothing.
    assertEquals("Please Select the reason", ShadowToast.getTextOfLatestToast());
    RecyclerView reasons = reason.findViewById(R.id.reason_list_rv);
    reasons.getChildAt(0).findViewById(R.id.radio_button).performClick();
    // The confirm button was just tapped, so the guard must pass again before the real tap.
    pause();
    reason.findViewById(R.id.confirm_and_cancel_cta).performClick();
    // The cancellation call answers asynchronously, so the status screen is started only after it
    // returns.
    FlightsTestSupport.await(() -> shadowOf(reason).peekNextStartedActivity() != null);
    Activity status = next(reason, CancelledTicketStatusActivity.class);

    List<FlightsTicketCancelResponse> answers = new ArrayList<>();
    // ViewModelProviders.of gives the view model scoped to the status activity, and observeForever
    // collects every answer it publishes without a lifecycle owner.
    ViewModelProviders.of((FragmentActivity) status).get(FlightCancelTicketDataViewModel.class)
        .orderStateResponseLiveData.observeForever(answers::add);
    FlightsTestSupport.await(() -> !answers.isEmpty());
    // Each in-progress answer idles three seconds for the screen's next poll and waits for one
    // more answer; e.g. if answers 1 to 3 ask for polling, the fourth must be final, since a
    // still-polling fourth fails on polls < 4.
    while (answers.get(answers.size() - 1).getIsPollingRequire()) {
      int polls = answers.size();
      assertTrue("the back end finishes within the polls", polls < 4);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      FlightsTestSupport.await(() -> answers.size() > polls);
    }
    View refund = status.findViewById(R.id.refund_details);
    assertEquals(View.VISIBLE, refund.getVisibility());
    assertTrue(hasText(refund, "Refund"));

    status.findViewById(R.id.view_e_ticket).performClick();
    // The one-second idle lets the status screen run its delayed step before the started intent is
    // read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Activity cancelled = next(status, FlightETicketActivity.class);
    FlightsTestSupport.await(() -> cancelled.findViewById(R.id.content_view).getVisibility() == View.VISIBLE);
    // The cancelled traveller's name is still listed on the ticket, while its download row is
    // gone.
    assertTrue(hasText(cancelled.findViewById(R.id.fl_container_depart_flight_info), "Meera Iyer"));
    assertEquals("a cancelled ticket has nothing to download", View.GONE,
        cancelled.findViewById(R.id.ll_download_btn).getVisibility());
  }

  // ---- the rules the jobs rest on ----

  @Test
  public void cancellationStatusStopsPollingAfterItsLimit() {
    // a cancellation the back end keeps answering "in progress" for
    FlightTicketCancelRequest request = FlightTicketCancelRequest.newBuilder().setBookingId("999999").build();
    // The status screen is built straight from extras, skipping the earlier screens; the protobuf
    // messages travel as byte arrays that the screen parses back.
    Activity status = Robolectric.buildActivity(CancelledTicketStatusActivity.class, new Intent(
        ApplicationProvider.getApplicationContext(), CancelledTicketStatusActivity.class)
        .putExtra("cancel_ticket_response", CancelTicketStatusResponse.newBuilder().setCallOrderState(true).build().toByteArray())
        .putExtra("flight_passenger_cancel_request", request.toByteArray())
        .putExtra("booking_id", "999999")).setup().get();
    // The same view model instance the activity observes, so values pushed into its LiveData reach
    // the screen as server answers would.
    FlightCancelTicketDataViewModel model = ViewModelProviders.of((FragmentActivity) status).get(FlightCancelTicketDataViewModel.class);
    FlightsTicketCancelResponse inProgress = FlightsTicketCancelResponse.newBuilder().setIsPollingRequire(true).build();
    // Polls 1 to 4 each show the loader when an in-progress answer arrives; the wait for the
    // loader to clear means each round starts from a hidden loader.
    for (int poll = 1; poll <= 4; poll++) {
      model.orderStateResponseLiveData.setValue(inProgress);
      assertEquals("poll " + poll + " is on its way", View.VISIBLE, status.findViewById(R.id.loading_view).getVisibility());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      FlightsTestSupport.await(() -> status.findViewById(R.id.loading_view).getVisibility() != View.VISIBLE);
    }
    // A fifth in-progress answer finds the limit reached: no loader, the refund info text shown
    // and the refund details hidden.
    model.orderStateResponseLiveData.setValue(inProgress);
    assertEquals("no fifth poll", View.GONE, status.findViewById(R.id.loading_view).getVisibility());
    assertEquals(View.VISIBLE, status.findViewById(R.id.refund_info_text).getVisibility());
    assertEquals(View.GONE, status.findViewById(R.id.refund_details).getVisibility());
  }

  @Test
  public void ticketWhoseCancellationIsUnderWayTellsWhyItCannotBeCancelled() {
    // a paid booking the back end starts with, of two adults
    int bookingId = 1004;
    // The e-ticket is fetched directly to learn the first traveller's passenger id; answer waits
    // for the one value while idling the looper.
    FlightETicketResponse booked = FlightsTestSupport.answer(flightsApi.getETicket(
        FlightETicketRequest.newBuilder().setBookingId(String.valueOf(bookingId)).build()));
    FlightTraveller first = booked.getFlightDetails().getOnwardFlightDetails().getTravellers(0);
    // Cancels only that traveller through the client, which must succeed, so the booking has a
    // cancellation under way before the screen opens.
    assertEquals(ResponseCode.SUCCESS, FlightsTestSupport.answer(flightsApi.cancelFlightTicket(CancelTicketRequest.newBuilder()
        .setBookingId(String.valueOf(bookingId)).addOnwardPassengerIds(first.getPassengerId())
        .setCancellationFeedback(KeysValues.newBuilder().setKey("1")).build())).getStatus().getResponseCode());

    Activity ticket = openTicketLink(bookingId);
    assertTrue(ticket.findViewById(R.id.ll_cancelled_travellers).isShown());
    // The cancel menu item shows a dialog instead of starting passenger selection, which the null
    // next intent confirms.
    shadowOf(ticket).clickMenuItem(R.id.cancel_booking);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("This ticket can't be cancelled", ((TextView) dialog.findViewById(R.id.header)).getText().toString());
    assertEquals("A cancellation of this ticket is in progress",
        ((TextView) dialog.findViewById(R.id.non_cancel_message)).getText().toString());
    assertNull("no passenger picking", shadowOf(ticket).getNextStartedActivity());
  }

  // ---- helpers ----

  /** The upcoming flight bookings, as the common back end lists them. */
  private static List<Integer> upcomingIds() {
    List<Integer> ids = new ArrayList<>();
    try {
      // Asks the cart service for upcoming bookings with a limit of 1000; its value holds a
      // serialized FlightBookingsResponse, parsed here for the ids in list order.
      for (FlightBookingDetails booking : FlightBookingsResponse.parseFrom(FlightsTestSupport.answer(
          NucleiApplication.getInstance().getComponent().getCartOrderService().ListAllBookings(ListBookingRequest.newBuilder()
              .setCategoryId(7).setBookingRequestType(BookingRequestType.UPCOMING).setLimit(1000).build())).getValue())
          .getBookingDataList()) {
        ids.add(booking.getBookingId());
      }
    } catch (Exception e) {
      // Any call or parse failure becomes an AssertionError, so callers fail with the cause and
      // need no throws clause.
      throw new AssertionError(e);
    }
    return ids;
  }

  /** The e-ticket, as gonuclei://gonuclei/flights/ticket?booking_id=... opens it, once it shows. */
  private static Activity openTicketLink(int bookingId) {
    Activity link = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW,
        Uri.parse("gonuclei://gonuclei/flights/ticket?booking_id=" + bookingId))).setup().get();
    // DeepLinkActivity routes the link by recording an intent for the ticket screen, which next
    // checks and builds.
    Activity ticket = next(link, FlightETicketActivity.class);
    FlightsTestSupport.await(() -> ticket.findViewById(R.id.content_view).getVisibility() == View.VISIBLE);
    return ticket;
  }

  /** The screen an activity started last, which must be of the given class, set up. */
  private static <A extends Activity> A next(Activity from, Class<A> type) {
    // Idling first lets any posted start of an activity run before the intent is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertNotNull(type.getSimpleName() + " started", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    // setup() takes the new screen through create, start and resume, so it begins loading as it
    // would on a device.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Completes the ticket's last download as the system does (stubs.SystemDownloads); answers the file's text. */
  private static String completeLastDownload(Activity activity) {
    // The newest request is taken as id count minus one; e.g. after two requests it completes id
    // 1.
    long id = shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE)).getRequestCount() - 1;
    File file = SystemDownloads.complete(activity, id);
    assertNotNull("download " + id + " failed", file);
    try {
      // ISO-8859-1 maps every byte to one character, so binary content such as a PDF decodes
      // without error and contains can still match its plain text.
      return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * FileProvider keeps the roots it resolved the first time in a static cache, while Robolectric
   * gives each test its own files folder: an earlier test's roots would not hold this test's file.
   */
  private static void forgetFileProviderRoots() {
    try {
      // The private static field is reached by its name, so this works only while the library
      // keeps that name.
      java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** A user's pause between two taps of a button that takes one tap a second. */
  private static void pause() {
    try {
      // The sleep lasts 1100 ms in real time, 100 ms beyond the one-second guard.
      Thread.sleep(1100);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  private static boolean shown(Activity activity, int text) {
    // Looks for the resource's text anywhere in the window, under hasText's rule that only shown
    // views count.
    return hasText(activity.getWindow().getDecorView(), activity.getString(text));
  }

  /** Whether a shown view at or below this one has the text. */
  private static boolean hasText(View view, String text) {
    // A view that is not VISIBLE hides its whole subtree, so text under it never matches; a null
    // view answers false.
    if (view == null || view.getVisibility() != View.VISIBLE) {
      return false;
    }
    // Matches a substring, unlike withText, which needs the whole text to be equal.
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (hasText(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }


  /**
   * Walks the tree depth first and adds matches in tree order, which is why the first tab's list
   * comes first; every view with this id is cast to RecyclerView, and the walk continues into a
   * match's own children.
   */
  private static void collect(View view, int id, List<RecyclerView> found) {
    if (view.getId() == id) {
      found.add((RecyclerView) view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), id, found);
      }
    }
  }
}

/*
 * Exercises the bus module's native side under Robolectric by playing the Dart half of the
 * nuclei/bus method channel through DartSide: tests open deep links, send method calls, and read
 * the calls and replies native code sends back. Every test starts from a reset DartSide and the
 * bus landing screen opened by link, which later calls use as the activity that starts screens and
 * receives their results. Results of started screens are handed back by hand with receiveResult,
 * and downloads are finished through SystemDownloads because Robolectric's download manager only
 * records requests. The checks cover which screen starts, the extras it carries and the exact
 * value Dart is answered with.
 */
package com.ralnotec.bus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.bus.activity.BusLandingActivity;
import com.ralnotec.bus.flutter_bridge.BusFlutterCoupon;
import com.ralnotec.fluttercore.DartSide;
import com.ralnotec.giftcard.activity.GiftCardActivity;
import com.ralnotec.sdk.NuWebViewActivity;
import com.ralnotec.sdk.Wait;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import stubs.FileServer;
import stubs.CommonServiceImpl;
import stubs.SystemDownloads;

/** The bus module: its links, and the bus channel (nuclei/bus) through its handler. */
@RunWith(RobolectricTestRunner.class)
public class BusChannelTest {
  /**
   * Channel name used by every call and check below.
   */
  private static final String BUS = "nuclei/bus";

  private Application app;
  /**
   * The bus landing activity opened in openBus; results of screens it started are delivered back
   * to it.
   */
  private Activity bus;

  @Before
  public void openBus() throws ClassNotFoundException {
    app = ApplicationProvider.getApplicationContext();
    // Reset drops calls and replies recorded by earlier tests, so lastCallToDart only sees this
    // test's traffic.
    DartSide.reset();
    bus = DartSide.openLink("gonuclei://gonuclei/bus");
  }

  /**
   * Pairs alternating keys and values, so arguments("uri", u, "fileName", f) gives {uri=u,
   * fileName=f}; an odd count throws on the missing last value.
   */
  private static Map<String, Object> arguments(String... keysAndValues) {
    Map<String, Object> map = new HashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  /** The system's part of the app's last download (Robolectric's download manager only queues it). */
  private File completeLastDownload() {
    // The request count minus one is the index of the newest request: with three queued requests
    // the last is index 2.
    return SystemDownloads.complete(app, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount() - 1);
  }

  private static byte[] eTicket() throws Exception {
    // Reads the e-ticket straight from the file server so its bytes can be compared with what the
    // download wrote.
    try (InputStream body = new URL(FileServer.eTicketUrl("ORD-BUS-4001")).openStream()) {
      return body.readAllBytes();
    }
  }

  @Test
  public void linksOpenTheBusScreenAtTheirPlace() throws ClassNotFoundException {
    assertTrue(bus instanceof BusLandingActivity);
    MethodCall landing = DartSide.lastCallToDart(BUS);
    assertEquals("openLanding", landing.method);
    // The plain bus link opens the landing screen at its grid.
    assertEquals("GRID SCREEN", landing.arguments);

    DartSide.openLink("gonuclei://gonuclei/bus/bookingDetails?orderId=ORD-BUS-4001");
    MethodCall booking = DartSide.lastCallToDart(BUS);
    assertEquals("openBookingDetailsScreen", booking.method);
    assertEquals("ORD-BUS-4001", booking.arguments);

    // Dart's own way back to the landing goes through the clear-top link
    assertFalse(DartSide.call(BUS, "openLanding", null).answered);
    Activity clearTop = DartSide.openLink(shadowOf(app).getNextStartedActivity().getDataString());
    assertTrue(clearTop instanceof BusLandingActivity);
    // Coming back this way tells Dart the landing was reached from the order details screen.
    assertEquals("ORDER DETAILS SCREEN", DartSide.lastCallToDart(BUS).arguments);
  }

  @Test
  public void pickedTravelDateGoesBackToDart() {
    Date today = CalendarUtils.getToday();
    Map<String, Object> selected = new HashMap<>();
    // The date sent from Dart is in epoch milliseconds, from getTime.
    selected.put("selectedDate", CalendarUtils.addDays(today, 1).getTime());
    DartSide reply = DartSide.call(BUS, "openCalendar", selected);
    // Idling the main looper lets the handler start the calendar screen.
    shadowOf(Looper.getMainLooper()).idle();

    Intent open = shadowOf(app).getNextStartedActivity();
    CalendarRequest request = (CalendarRequest) open.getSerializableExtra("CALENDAR_REQUEST");
    // The request carries category 18 and a latest pickable date four months from today.
    assertEquals(18, request.category);
    assertEquals(CalendarUtils.addMonths(today, 4), request.maxDate);
    CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, open).setup().get();
    Date day = CalendarUtils.addDays(today, 5);
    Calendar picked = Calendar.getInstance();
    picked.setTime(day);
    // Picking the day through the change listener and then pressing Done sets the calendar's
    // result without a real date picker.
    calendar.onSelectedDayChange(calendar.findViewById(com.ralnotec.sdk.R.id.calendar_view),
        picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
    calendar.findViewById(com.ralnotec.sdk.R.id.calendar_done).performClick();
    // No reply yet: the result reaches Dart only once the bus activity receives it.
    assertFalse(reply.answered);

    // receiveResult delivers the calendar's result to the bus activity as if the calendar had
    // finished; the reply is then the picked day in epoch milliseconds, as a string.
    shadowOf(bus).receiveResult(open, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
    assertEquals(String.valueOf(day.getTime()), reply.value);
  }

  @Test
  public void appliedAndRemovedCouponsGoBackToDart() throws ClassNotFoundException {
    // A cart is created in the common service stub so the coupon screen has a cart to list coupons
    // for.
    String cart = CommonServiceImpl.createCart(18, "Pune - Panaji bus", 900, 45, Collections.emptyList());
    DartSide reply = DartSide.call(BUS, "openCoupons", "{\"cartUid\":\"" + cart + "\"}");
    Activity coupons = DartSide.open(shadowOf(app).getNextStartedActivity());
    RecyclerView list = coupons.findViewById(com.ralnotec.sdk.R.id.coupon_list);
    // The adapter is set only after the coupons load.
    Wait.until(() -> list.getAdapter() != null);
    // Measuring and laying out by hand makes the list create its first row so its button can be
    // clicked.
    list.measure(0, 0);
    list.layout(0, 0, 320, 1000);
    list.getChildAt(0).findViewById(com.ralnotec.sdk.R.id.coupon_action).performClick();

    Wait.until(() -> reply.answered);
    // The reply is JSON with the applied code, the cart and the success message, compared as an
    // exact string, key order included.
    assertEquals("{\"couponCode\":\"BUS50\",\"cartUid\":\"" + cart + "\",\"successMsg\":\"You save 50.00\"}", reply.value);
    assertTrue(coupons.isFinishing());

    // Sending that reply back as the argument opens the screen with the coupon already applied.
    DartSide removal = DartSide.call(BUS, "openCoupons", reply.value);
    Activity applied = DartSide.open(shadowOf(app).getNextStartedActivity());
    Wait.until(() -> applied.findViewById(com.ralnotec.sdk.R.id.coupon_applied_row).getVisibility() == View.VISIBLE);
    applied.findViewById(com.ralnotec.sdk.R.id.coupon_remove).performClick();
    Wait.until(() -> removal.answered);
    // Removal answers with the cart alone, without a coupon code.
    assertEquals("{\"cartUid\":\"" + cart + "\"}", removal.value);
  }

  @Test
  public void busCallsReachTheBusScreenAfterAnotherModulesScreenIsLeft() {
    // A gift card screen from another module runs its full lifecycle first, so bus calls must
    // still reach the bus activity after that screen is gone.
    Robolectric.buildActivity(GiftCardActivity.class).setup().pause().stop().destroy();
    DartSide.call(BUS, "openCoupons", "{\"cartUid\":\"C1\"}");
    assertEquals(BusFlutterCoupon.class.getName(),
        shadowOf(bus).getNextStartedActivityForResult().intent.getComponent().getClassName());
  }

  @Test
  public void closingTheCouponListAnswersDartAndLeavesTheScreen() throws ClassNotFoundException {
    String cart = CommonServiceImpl.createCart(18, "Pune - Panaji bus", 900, 45, Collections.emptyList());
    DartSide reply = DartSide.call(BUS, "openCoupons", "{\"cartUid\":\"" + cart + "\"}");
    Activity coupons = DartSide.open(shadowOf(app).getNextStartedActivity());
    androidx.appcompat.widget.Toolbar toolbar = coupons.findViewById(com.ralnotec.sdk.R.id.toolbar);
    // The toolbar's navigation button is its ImageButton child; clicking it closes the list.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    assertTrue(reply.answered);
    // Closing answers Dart with null instead of leaving the call pending.
    assertNull(reply.value);
    assertTrue(coupons.isFinishing());
  }

  @Test
  public void eTicketIsDownloadedFromItsAddress() throws Exception {
    DartSide.call(BUS, "downloadDocument", arguments("uri", FileServer.eTicketUrl("ORD-BUS-4001"), "fileName", "ORD-BUS-4001"));
    // The toast shows as soon as the download is queued, before it completes.
    assertEquals(app.getString(R.string.nu_e_ticket_downloaded_msg), ShadowToast.getTextOfLatestToast());

    // The saved file gets a .pdf suffix and lands in a Documents folder.
    File ticket = completeLastDownload();
    assertEquals("ORD-BUS-4001.pdf", ticket.getName());
    assertEquals("Documents", ticket.getParentFile().getName());
    assertArrayEquals(eTicket(), Files.readAllBytes(ticket.toPath()));
  }

  @Test
  public void eTicketIsSharedOnceDownloadedAndAtOnceAfterwards() throws Exception {
    Map<String, Object> share = arguments("uri", FileServer.eTicketUrl("ORD-BUS-4001"), "fileName", "ORD-BUS-4001");
    DartSide.call(BUS, "shareDocument", share);
    // Sharing waits for the download: nothing is started before it completes.
    assertNull(shadowOf(app).getNextStartedActivity());
    File ticket = completeLastDownload();
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("application/pdf", send.getType());
    // The file is shared through the FileProvider whose authority is the package name plus
    // .sdk.fileprovider, as a content URI.
    assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".sdk.fileprovider", ticket),
        send.getParcelableExtra(Intent.EXTRA_STREAM));
    assertArrayEquals(eTicket(), Files.readAllBytes(ticket.toPath()));

    // Request count before the second share; the same count after it shows the ticket was shared
    // without a new download.
    int downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    DartSide.call(BUS, "shareDocument", share);
    assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    assertEquals(downloads, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
  }

  @Test
  public void eTicketIsNotFetchedWithoutNetwork() throws Exception {
    // With no active network the handler refuses before queueing anything.
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    DartSide.call(BUS, "shareDocument", arguments("uri", FileServer.eTicketUrl("ORD-BUS-4001"), "fileName", "ORD-BUS-4001"));
    assertEquals(app.getString(R.string.nu_no_internet_connection_msg), ShadowToast.getTextOfLatestToast());
    assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
  }

  @Test
  public void webPageOpensInTheSdksWebView() {
    DartSide.call(BUS, "openWebView", arguments("tabTitle", "Cancellation policy", "webUrl", "http://127.0.0.1/policy"));
    Intent web = shadowOf(app).getNextStartedActivity();
    assertEquals(NuWebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("Cancellation policy", web.getStringExtra("title"));
    // Title and URL travel in the extras title and webviewurl.
    assertEquals("http://127.0.0.1/policy", web.getStringExtra("webviewurl"));

    // a call without its arguments is answered with an error
    assertEquals("error", DartSide.call(BUS, "openWebView", arguments("tabTitle", "Policy")).errorCode);
  }

  @Test
  public void myTransactionsShowTheBusOrders() {
    DartSide reply = DartSide.call(BUS, "openMyTransactions", null);
    assertTrue(reply.answered);
    Intent transactions = shadowOf(app).getNextStartedActivity();
    assertEquals(TransactionHistoryActivity.class.getName(), transactions.getComponent().getClassName());
    // getIntExtra defaults to 0, so a missing extra fails the check against 18.
    assertEquals(18, transactions.getIntExtra(TransactionHistoryActivity.KEY_CATEGORY_ID, 0));
  }

  @Test
  public void paymentIsHandedToTheHostWhichAnswersUnpaid() {
    DartSide reply = DartSide.call(BUS, "giveCallBackToBank", "{\"orderId\":\"ORD-BUS-9\",\"categoryId\":18}");
    // The host answers that payment was not done with a toast, and Dart gets no reply.
    assertEquals(app.getString(com.ralnotec.sdk.R.string.nu_sdk_payment_not_done), ShadowToast.getTextOfLatestToast());
    assertFalse(reply.answered);
  }

  @Test
  public void anUnknownMethodIsLeftUnanswered() {
    // An unknown method neither replies nor starts any screen.
    assertFalse(DartSide.call(BUS, "openSeatMap", null).answered);
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}

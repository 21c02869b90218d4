/*
 * Drives the bill payment screens under Robolectric against local stub back ends that setUp
 * starts, resetting the bill payment stub before each test. Screens are reached by tapping through
 * the landing page or by opening deep links, then read and driven with the text-based helpers
 * shared from BillPaymentLandingTest. After a UI action, fetchCityPowerBill asks the gRPC stub
 * directly what it now holds, which separates what the screen shows from what the back end stored.
 * Waits such as await and waitUntil sit between each action and its check because the screens load
 * and answer asynchronously.
 */
package com.ralnotec.billpayment;

import static com.ralnotec.billpayment.BillPaymentLandingTest.await;
import static com.ralnotec.billpayment.BillPaymentLandingTest.landing;
import static com.ralnotec.billpayment.BillPaymentLandingTest.open;
import static com.ralnotec.billpayment.BillPaymentLandingTest.screen;
import static com.ralnotec.billpayment.BillPaymentLandingTest.shows;
import static com.ralnotec.billpayment.BillPaymentLandingTest.startedCartReview;
import static com.ralnotec.billpayment.BillPaymentLandingTest.tap;
import static com.ralnotec.billpayment.BillPaymentLandingTest.type;
import static com.ralnotec.billpayment.BillPaymentLandingTest.views;
import static com.ralnotec.billpayment.BillPaymentLandingTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.test.core.app.ApplicationProvider;

import com.gonuclei.billpayments.v1.messages.BillFetchDetails;
import com.gonuclei.billpayments.v1.messages.BillFetchRequest;
import com.gonuclei.billpayments.v1.messages.ErrorResponseType;
import com.gonuclei.billpayments.v1.messages.RequestAuthenticators;
import com.gonuclei.billpayments.v1.services.BillPaymentServiceGrpc;
import com.ralnotec.billpayment.activity.BillPaymentCartReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import stubs.BillPaymentService;
import stubs.GrpcServer;
import stubs.Servers;

/** Bill payment part 2: review and pay, mark as paid or delete a recent biller, complaints. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class BillPaymentReviewAndComplaintTest {
  /**
   * Application context, taken again in setUp for every test.
   */
  private Application app;

  @Before
  public void setUp() {
    app = ApplicationProvider.getApplicationContext();
    // The stubs are started first so that screens and fetchCityPowerBill can reach them; reset
    // then clears bill payment state that an earlier test changed.
    Servers.startAll(app);
    BillPaymentService.reset();
  }

  /** What the back end now answers for City Power's consumer 12345678. */
  private static BillFetchDetails fetchCityPowerBill() throws Exception {
    // A plaintext channel to the local gRPC stub on its test port; biller 1101 with authenticator
    // consumer_no set to 12345678 is the bill the tests check as City Power's.
    ManagedChannel channel = ManagedChannelBuilder.forAddress("127.0.0.1", GrpcServer.port()).usePlaintext().build();
    try {
      return BillPaymentServiceGrpc.newBlockingStub(channel).fetchBill(BillFetchRequest.newBuilder().setBillerId(1101)
          .addAuthenticators(RequestAuthenticators.newBuilder().setAuthenticatorId("consumer_no").setAuthenticatorValue("12345678"))
          .build());
    } finally {
      // shutdownNow runs in finally, so the channel is closed even when fetchBill throws.
      channel.shutdownNow();
    }
  }

  /** Picks an item of the ⋮ menu of the first recent biller. */
  private static void recentBillerMenu(Activity activity, int itemId) {
    // Tapping ⋮ opens the popup; ShadowPopupMenu then hands back the popup just shown, without
    // searching the view tree.
    tap(activity, "⋮");
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    MenuItem item = popup.getMenu().findItem(itemId);
    // Fails at once if the item is hidden for this biller, because calling its listener directly
    // would otherwise skip the visibility the user sees.
    assertTrue(item.isVisible());
    // The listener is called directly because the popup's items are not views the test can tap.
    org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
    // Idling the main looper runs what the listener posted, such as showing the confirmation
    // dialog, before the caller awaits its text.
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void reviewThenPayHandsTheOrderToThePaymentWhichLeavesItUnpaid() {
    Activity landing = landing(app);
    tap(landing, "City Power");
    // Tapping a biller starts the cart review; its intent is caught here and the activity is built
    // from it by hand.
    Intent review = startedCartReview(app);
    Activity activity = Robolectric.buildActivity(BillPaymentCartReviewActivity.class, review).setup().get();
    await(activity, "Pay ₹1250.50");
    assertTrue(shows(activity, "City Power"));
    assertTrue(shows(activity, "₹1250.50"));
    tap(activity, "Pay ₹1250.50");
    View status = activity.findViewById(com.ralnotec.sdk.R.id.cart_payment_status);
    // The status view is looked up once and polled until it becomes visible, which only happens
    // after the payment step answers.
    waitUntil(() -> status.getVisibility() == View.VISIBLE);
    // Only the prefix is compared because the order number after ORD- comes from the back end.
    assertTrue(screen(activity).stream().anyMatch(text -> text.startsWith("Payment not completed: order ORD-")));
  }

  @Test
  public void aReviewLinkOpensTheCartOfItsId() {
    Activity landing = landing(app);
    tap(landing, "Metro Gas");
    // The cart id is read from the intent the landing page started, so the link points at a cart
    // that exists.
    String cartId = startedCartReview(app).getStringExtra("key_cart_id");
    Activity activity = open(app, "gonuclei://gonuclei/billpayment/reviewbill?key_cart_id=" + cartId);
    assertTrue(activity instanceof BillPaymentCartReviewActivity);
    await(activity, "Pay ₹655.25");
  }

  @Test
  public void markAsPaidAfterConfirmationDropsTheBillerAndTheBillIsNoLongerDue() throws Exception {
    Activity activity = landing(app);
    recentBillerMenu(activity, R.id.menuRbMarkAsPaid);
    await(activity, "Mark this bill as paid?");
    tap(activity, "Yes");
    // Waiting for the biller to leave the list ensures the back end call has finished before it is
    // queried.
    waitUntil(() -> !shows(activity, "City Power"));
    assertTrue(shows(activity, "Metro Gas"));
    // NO_BILL_DUE shows that mark-as-paid changed the back end, not only the list.
    assertEquals(ErrorResponseType.NO_BILL_DUE, fetchCityPowerBill().getErrorResponse().getErrorResponseType());
  }

  @Test
  public void deleteDropsTheBillerButLeavesTheBillDue() throws Exception {
    Activity activity = landing(app);
    recentBillerMenu(activity, R.id.menuRbDelete);
    await(activity, "Delete this biller from your recent billers?");
    tap(activity, "Yes");
    waitUntil(() -> !shows(activity, "City Power"));
    // The amount is unchanged, so delete only removed the recent biller; 0.001 is the tolerance
    // for comparing doubles.
    assertEquals(1250.50, fetchCityPowerBill().getAmount(), 0.001);
  }

  @Test
  public void markAsPaidOfABillerDeletedMeanwhileIsNotReportedAsPaid() {
    // Both landing pages load the same list; stale keeps showing City Power after other has
    // deleted it.
    Activity stale = landing(app);
    Activity other = landing(app);
    recentBillerMenu(other, R.id.menuRbDelete);
    await(other, "Delete this biller from your recent billers?");
    tap(other, "Yes");
    waitUntil(() -> !shows(other, "City Power"));
    recentBillerMenu(stale, R.id.menuRbMarkAsPaid);
    await(stale, "Mark this bill as paid?");
    tap(stale, "Yes");
    // The failure toast must appear and the success toast must not, so nothing reports a removed
    // biller as paid.
    waitUntil(() -> ShadowToast.showedToast("Something went wrong"));
    assertFalse(ShadowToast.showedToast("City Power bill of 12345678 is marked as paid"));
  }

  @Test
  public void aComplaintOptionTappedTwiceInARowIsRaised() {
    Activity activity = open(app, "gonuclei://gonuclei/billpayment/complaint");
    await(activity, "Metro Gas");
    tap(activity, "Metro Gas");
    await(activity, "Paid twice for the same bill");
    List<View> shown = new ArrayList<>();
    // views collects every view under the decor view, so the option's row can be found as the
    // parent of its label.
    views(activity.getWindow().getDecorView(), shown);
    View row = (View) shown.stream().filter(view -> view instanceof android.widget.TextView
        && ((android.widget.TextView) view).getText().toString().equals("Paid twice for the same bill"))
        .findFirst().get().getParent();
    // Two clicks in a row on the same option must leave it picked rather than toggle it off, which
    // the raised complaint naming it confirms.
    row.performClick();
    row.performClick();
    // Runs the posted click handling before the description is typed.
    ShadowLooper.idleMainLooper();
    ((android.widget.EditText) activity.findViewById(R.id.descriptionEditText)).setText("Charged twice on 24 Nov");
    tap(activity, "Raise complaint");
    // OPEN appears once the complaint has been created.
    await(activity, "OPEN");
    assertTrue(shows(activity, "Paid twice for the same bill"));
  }

  @Test
  public void aComplaintIsRaisedOnAnOrderAndTrackedInTheOtherTab() {
    Activity activity = open(app, "gonuclei://gonuclei/billpayment/complaint");
    await(activity, "Raise complaint");
    await(activity, "Metro Gas");
    tap(activity, "Metro Gas");
    await(activity, "Amount debited but bill not paid");
    tap(activity, "Paid twice for the same bill");
    tap(activity, "Raise complaint");
    // an empty description is refused
    await(activity, "Describe the complaint");
    // No OPEN status means nothing was raised with the empty description.
    assertFalse(shows(activity, "OPEN"));
    View description = activity.findViewById(R.id.descriptionEditText);
    ((android.widget.EditText) description).setText("Charged twice on 24 Nov");
    tap(activity, "Raise complaint");
    await(activity, "OPEN");
    // CMP-1001 is the complaint id the stub answers with.
    assertTrue(shows(activity, "CMP-1001"));
    assertTrue(shows(activity, "Paid twice for the same bill"));
    // Back leaves the complaint result and shows the tabbed complaints screen again in the same
    // activity.
    activity.onBackPressed();
    await(activity, "Track complaint");
    ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayoutComplaints)).getTabAt(1).select();
    await(activity, "CMP-1001");
    tap(activity, "CMP-1001");
    // The description typed earlier shows in the complaint's details, so it was stored with the
    // complaint.
    await(activity, "Charged twice on 24 Nov");
  }

  @Test
  public void anUnknownCartShowsTheErrorPopup() {
    // A cart id the back end does not know makes the review fail to load.
    Activity activity = open(app, "gonuclei://gonuclei/billpayment/reviewbill?key_cart_id=NO-SUCH-CART");
    androidx.fragment.app.FragmentManager fragments =
        ((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager();
    // The popup is a dialog fragment found by its tag, so the wait is on the fragment manager
    // rather than on screen text.
    waitUntil(() -> fragments.findFragmentByTag("BillPaymentGenericPopupDialog") != null);
    View popup = fragments.findFragmentByTag("BillPaymentGenericPopupDialog").getView();
    assertEquals("Unable to process the request",
        ((android.widget.TextView) popup.findViewById(R.id.tv_description)).getText().toString());
  }
}

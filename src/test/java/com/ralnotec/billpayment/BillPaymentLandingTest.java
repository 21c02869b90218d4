/*
 * Walks the bill-payment screens the way a user would. Deep links go through DeepLinkActivity, and
 * the helpers find views by the text, hint or id they show, tap them and wait for the stub back
 * end's answers. Before each test the stub servers are started and BillPaymentService is reset, so
 * the registered flag and other stub state start fresh. Waiting polls the main looper against a 5
 * s limit, because answers may arrive on other threads. Each test then covers one job: categories
 * and billers on the landing screen, registration, fetching bills, prepaid and partial payments,
 * and the landing menu.
 */
package com.ralnotec.billpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.billpayment.activity.BillPaymentCartReviewActivity;
import com.ralnotec.billpayment.activity.BillPaymentLandingActivity;
import com.renvatra.bob.DeepLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.BillPaymentService;
import stubs.Servers;

/** Bill payment part 1, from gonuclei://gonuclei/billpayment through the replacement back end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class BillPaymentLandingTest {
  static final String LANDING = "gonuclei://gonuclei/billpayment";
  private Application app;

  @Before
  public void setUp() {
    app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
    BillPaymentService.reset();
  }

  // ---- helpers: the screen as a user sees it ----

  static void waitUntil(BooleanSupplier condition) {
    // Polls until the condition holds: each round runs whatever the main looper has queued, then
    // sleeps 20 ms so work on other threads can progress; after 5 s it fails.
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("no answer in 5 s");
      }
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // Restores the interrupt flag and keeps polling rather than swallowing the interrupt.
        Thread.currentThread().interrupt();
      }
    }
    // One last idle lets callbacks posted alongside the awaited change run before the test goes
    // on.
    ShadowLooper.idleMainLooper();
  }

  /** The activity a deep link starts, set up. */
  static Activity open(Application app, String link) {
    // DeepLinkActivity only routes the link; the screen it starts is recorded by the application
    // shadow and then built by start.
    Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    return start(app);
  }

  /** The activity last started, set up. */
  static Activity start(Application app) {
    // getNextStartedActivity consumes the intent, so each started activity can be built only once.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("nothing started", started);
    try {
      // The target class comes from the intent's component name, so any activity can be built with
      // the intent it was started with.
      return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
          .setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  static void views(View view, List<View> out) {
    // Only shown views are collected, but all children are walked; a child of a hidden parent
    // fails isShown anyway.
    if (view.isShown()) {
      out.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        views(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  static List<String> screen(Activity activity) {
    List<View> all = new ArrayList<>();
    views(activity.getWindow().getDecorView(), all);
    List<String> texts = new ArrayList<>();
    for (View view : all) {
      // EditText and Button extend TextView, so field contents and button labels appear here too.
      if (view instanceof TextView) {
        texts.add(((TextView) view).getText().toString());
      }
    }
    return texts;
  }

  static boolean shows(Activity activity, String text) {
    return screen(activity).contains(text);
  }

  static void await(Activity activity, String text) {
    try {
      waitUntil(() -> shows(activity, text));
    } catch (AssertionError e) {
      throw new AssertionError("'" + text + "' not shown; screen: " + screen(activity));
    }
  }

  /** Taps the view showing a text (the nearest one that takes clicks, itself or a parent). */
  static void tap(Activity activity, String text) {
    List<View> all = new ArrayList<>();
    views(activity.getWindow().getDecorView(), all);
    for (View view : all) {
      // The first match in depth-first order wins.
      if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
        View target = view;
        // Climbs from the label to the first ancestor with a click listener, stopping at the root,
        // since rows often handle the click rather than their text.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
          target = (View) target.getParent();
        }
        target.performClick();
        ShadowLooper.idleMainLooper();
        return;
      }
    }
    throw new AssertionError("no '" + text + "' to tap; screen: " + screen(activity));
  }

  /** Types into the text field whose hint or label is the given text. */
  static EditText type(Activity activity, String label, String value) {
    List<View> all = new ArrayList<>();
    views(activity.getWindow().getDecorView(), all);
    for (View view : all) {
      if (view instanceof EditText) {
        EditText field = (EditText) view;
        View parent = field;
        String hint = String.valueOf(field.getHint());
        // The field's own hint is tried first, then up to four ancestors, where a
        // TextInputLayout's hint replaces the field's. If the label still does not match, the next
        // field is tried.
        for (int i = 0; i < 4 && !hint.equals(label) && parent.getParent() instanceof View; i++) {
          parent = (View) parent.getParent();
          if (parent instanceof com.google.android.material.textfield.TextInputLayout) {
            hint = String.valueOf(((com.google.android.material.textfield.TextInputLayout) parent).getHint());
          }
        }
        if (hint.equals(label)) {
          // Focus is given first so focus-dependent behaviour, such as the later hasFocus check,
          // matches typing by hand.
          field.requestFocus();
          field.setText(value);
          ShadowLooper.idleMainLooper();
          return field;
        }
      }
    }
    throw new AssertionError("no field '" + label + "'");
  }

  /** Taps the view of an id. */
  static void tapId(Activity activity, int id) {
    View view = activity.findViewById(id);
    assertNotNull("no view " + id, view);
    view.performClick();
    ShadowLooper.idleMainLooper();
  }

  /** The biller-selection screen of a category, for a registered user, with a biller picked. */
  static Activity billerSelected(Application app, String category, String biller) {
    BillPaymentService.setRegistered(true);
    Activity activity = landing(app);
    tap(activity, category);
    await(activity, "Bill details");
    // The biller field is tapped only once it turns focusable, which this helper treats as the
    // biller list being ready.
    waitUntil(() -> activity.findViewById(R.id.item_biller).isFocusable());
    tapId(activity, R.id.item_biller);
    await(activity, biller);
    tap(activity, biller);
    await(activity, "Proceed");
    return activity;
  }

  static Intent startedCartReview(Application app) {
    Intent[] started = new Intent[1];
    // A one-element array lets the lambda keep the intent it consumed.
    waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(BillPaymentCartReviewActivity.class.getName(), started[0].getComponent().getClassName());
    // The cart review must receive a non-empty cart id.
    assertFalse(started[0].getStringExtra("key_cart_id").isEmpty());
    return started[0];
  }

  static Activity landing(Application app) {
    Activity activity = open(app, LANDING);
    assertTrue(activity instanceof BillPaymentLandingActivity);
    // The Electricity category showing marks the landing data as loaded.
    await(activity, "Electricity");
    return activity;
  }

  // ---- jobs ----

  @Test
  public void landingShowsCategoriesRecentAndSuggestedBillersWithTheirIcons() {
    Activity activity = landing(app);
    List<String> texts = screen(activity);
    assertTrue(texts.contains("Recent billers"));
    assertTrue(texts.contains("City Power"));
    assertTrue(texts.contains("Electricity-12345678"));
    assertTrue(texts.contains("Suggested billers"));
    assertTrue(texts.contains("FastNet Broadband"));
    // the icons the back end's addresses give, loaded in place of the placeholder
    ImageView category = activity.findViewById(R.id.img_icon);
    ImageView biller = activity.findViewById(R.id.imgBiller);
    // Both image views must end up with a BitmapDrawable loaded from the back end's addresses.
    waitUntil(() -> category.getDrawable() instanceof BitmapDrawable && biller.getDrawable() instanceof BitmapDrawable);
  }

  @Test
  public void findBillerAndMoreShowAllCategories() {
    Activity activity = landing(app);
    tap(activity, "Find biller");
    await(activity, "Bills");
    assertTrue(shows(activity, "Gas"));
    // Back returns from the full category list to the landing screen.
    activity.onBackPressed();
    await(activity, "Recent billers");
    tap(activity, "More");
    await(activity, "Bills");
  }

  @Test
  public void aNewUserRegistersWithCheckedFieldsThenSelectsABiller() {
    Activity activity = landing(app);
    tap(activity, "Electricity");
    await(activity, "Register");
    type(activity, "Full name", "A Kumar");
    // Five digits, so Proceed must show the mobile-number message.
    type(activity, "10-digit mobile number", "12345");
    EditText email = type(activity, "Email", "ak@example.com");
    assertTrue(email.hasFocus());
    // "next" on the keyboard of the last field only leaves it
    email.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT);
    tap(activity, "Proceed");
    await(activity, "Enter a valid 10-digit mobile number");
    type(activity, "10-digit mobile number", "9876543210");
    tap(activity, "Proceed");
    // Once the number is corrected, registration moves on to bill details for the chosen category.
    await(activity, "Bill details");
    assertTrue(shows(activity, "Electricity"));
  }

  @Test
  public void aRegisteredUserGoesStraightToBillerSelection() {
    BillPaymentService.setRegistered(true);
    Activity activity = landing(app);
    tap(activity, "Gas");
    await(activity, "Bill details");
    // A registered user never sees the registration form.
    assertFalse(shows(activity, "Register"));
  }

  @Test
  public void aSubCategoryLinkOpensItsBillerSelection() {
    BillPaymentService.setRegistered(true);
    // The query parameters pick the sub-category, skipping the landing screen.
    Activity activity = open(app, "gonuclei://gonuclei/billpayment?ExternalSubCatRoute=true&subCategoryId=15&SubCategoryName=Broadband");
    await(activity, "Bill details");
    assertTrue(shows(activity, "Broadband"));
  }

  @Test
  public void eachAuthenticatorRuleRefusesAWrongValueWithItsMessage() {
    Activity activity = billerSelected(app, "Electricity", "City Power");
    // Four digits break the consumer-number rule; the sample-bill link must then show its view.
    type(activity, "Consumer number", "1234");
    tap(activity, "Proceed");
    await(activity, "Consumer number has 8 digits");
    tap(activity, "View sample bill");
    waitUntil(() -> activity.findViewById(R.id.sample_bill_view) != null
        && activity.findViewById(R.id.sample_bill_view).isShown());
  }

  @Test
  public void fetchBillShowsTheBillDue() {
    Activity activity = billerSelected(app, "Electricity", "City Power");
    type(activity, "Consumer number", "12345678");
    tap(activity, "Proceed");
    await(activity, "Electricity Bill amount");
    // This number's bill shows its reference and amount, and paying it opens the cart review.
    assertTrue(shows(activity, "CP-2026-11-0042"));
    assertTrue(shows(activity, "1250.5"));
    tap(activity, "Proceed to pay");
    startedCartReview(app);
  }

  @Test
  public void fetchBillWithNoBillDueSaysSoOverTheLastBill() {
    Activity activity = billerSelected(app, "Electricity", "City Power");
    // This number gets no bill due, and the last bill of 980.00 is shown instead.
    type(activity, "Consumer number", "87654321");
    tap(activity, "Proceed");
    await(activity, "No bill due. Your last bill:");
    assertTrue(shows(activity, "980.00"));
  }

  @Test
  public void fetchBillOfUnknownDetailsShowsNotFound() {
    Activity activity = billerSelected(app, "Electricity", "City Power");
    // Unknown details give Bill not found.
    type(activity, "Consumer number", "11112222");
    tap(activity, "Proceed");
    await(activity, "Bill not found");
  }

  @Test
  public void aPrepaidBillerGoesStraightToTheCart() {
    Activity activity = billerSelected(app, "Mobile Prepaid", "Airwave Prepaid");
    // Prepaid skips fetching a bill: the filled fields lead straight to cart review.
    type(activity, "Mobile number", "9876543210");
    type(activity, "Recharge amount", "199");
    tap(activity, "Proceed");
    startedCartReview(app);
  }

  @Test
  public void aSuggestedBillerOpensItsSelectionWithTheBillerPicked() {
    BillPaymentService.setRegistered(true);
    Activity activity = landing(app);
    tap(activity, "State Electricity Board");
    await(activity, "Bill details");
    await(activity, "State Electricity Board");
    // its two fields: the region list and the account number
    assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ll_authenticatorFields)).getChildCount());
  }

  @Test
  public void aRecentBillerIsPaidAgain() {
    Activity activity = landing(app);
    // Tapping a recent biller's name starts cart review without going through bill details.
    tap(activity, "City Power");
    startedCartReview(app);
  }

  @Test
  public void aPartialPaymentRecentBillerTakesAnAmountUpToTheBill() {
    Activity activity = landing(app);
    tap(activity, "Airwave Postpaid");
    await(activity, "Mobile Postpaid Bill amount");
    EditText amount = activity.findViewById(R.id.txt_bill_amount);
    amount.setText("900");
    tap(activity, "Proceed to pay");
    // more than the bill: the back end refuses the cart
    waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    // The refused cart starts nothing.
    assertEquals(null, shadowOf(app).getNextStartedActivity());
    amount.setText("500");
    tap(activity, "Proceed to pay");
    startedCartReview(app);
  }

  @Test
  public void theLandingMenuOpensCouponsOrdersAndHelp() {
    Activity activity = landing(app);
    // Order history opens the transaction history activity by class name, help opens a deep link
    // with category 2, and coupons opens a dialog fragment tagged CouponsDialogFragment.
    shadowOf(activity).clickMenuItem(R.id.menuBPOrderHistory);
    assertEquals("com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity",
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    shadowOf(activity).clickMenuItem(R.id.menuHelp);
    assertEquals("gonuclei://gonuclei/common/help/category?category_id=2",
        shadowOf(app).getNextStartedActivity().getDataString());
    shadowOf(activity).clickMenuItem(R.id.menuBPCoupons);
    androidx.fragment.app.FragmentManager fragments =
        ((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager();
    waitUntil(() -> fragments.findFragmentByTag("CouponsDialogFragment") != null);
  }
}

/*
 * Checks the gift-card channel from the Dart side under Robolectric. Before each test, DartSide is
 * reset and the plain gift-card link is opened, so a GiftCardActivity exists and its landing call
 * has already gone to Dart. Links are judged by the last call they send over a channel. Calls from
 * Dart are judged by whether they were answered, which intent the application was asked to start,
 * and which toast or error code came back.
 */
package com.ralnotec.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.fluttercore.DartSide;
import com.ralnotec.giftcard.activity.GiftCardActivity;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.Wait;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;

import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubs.CommonServiceImpl;

/** The gift-card module: its links, and the gift-card channel (nuclei/gift_card) through its handler. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardChannelTest {
  /**
   * Channel name used both to send calls from Dart and to look up the last call sent to Dart.
   */
  private static final String GIFT_CARD = "nuclei/gift_card";

  private Application app;

  @Before
  public void openGiftCard() throws ClassNotFoundException {
    app = ApplicationProvider.getApplicationContext();
    // The reset comes before the link is opened, so the landing call that the link sends is
    // recorded after the reset.
    DartSide.reset();
    assertTrue(DartSide.openLink("gonuclei://gonuclei/giftcard") instanceof GiftCardActivity);
  }

  @Test
  public void linksOpenTheGiftCardScreenAtTheirPlace() throws ClassNotFoundException {
    MethodCall landing = DartSide.lastCallToDart(GIFT_CARD);
    assertEquals("openLanding", landing.method);
    // The plain link sends an empty string as its argument, while the cleartop link below sends
    // null; the test keeps the two apart.
    assertEquals("", landing.arguments);

    DartSide.openLink("gonuclei://gonuclei/giftcard/cleartop");
    assertEquals("openLanding", DartSide.lastCallToDart(GIFT_CARD).method);
    assertNull(DartSide.lastCallToDart(GIFT_CARD).arguments);

    Activity detail = DartSide.openLink("gonuclei://gonuclei/giftcard/giftcarddetail?giftcardid=GC7&amount=500&quantity=2&deliveryOption=email");
    assertTrue(detail instanceof GiftCardActivity);
    MethodCall card = DartSide.lastCallToDart(GIFT_CARD);
    assertEquals("openGiftCardDetail", card.method);
    // The detail link's query values are joined by commas in the order giftcardid, amount,
    // quantity, deliveryOption.
    assertEquals("GC7,500,2,email", card.arguments);
    DartSide.openLink("gonuclei://gonuclei/giftcard/giftcarddetail?giftcardid=GC7&amount=500&quantity=2");
    // Without deliveryOption the last field is empty, leaving a trailing comma: "GC7,500,2,".
    assertEquals("GC7,500,2,", DartSide.lastCallToDart(GIFT_CARD).arguments);

    // The order-detail link is answered over the core channel, not the gift-card one.
    DartSide.openLink("gonuclei://gonuclei/orderDetail");
    assertEquals("openOrderDetail", DartSide.lastCallToDart("nuclei/core").method);
  }

  @Test
  public void appliedCouponGoesBackToDart() throws ClassNotFoundException {
    String cart = CommonServiceImpl.createCart(27, "Gift card 1000", 1000, 0, Collections.emptyList());
    // The cart is created under category 27, and its uid is sent as JSON; the returned DartSide
    // holds the reply that arrives later.
    DartSide reply = DartSide.call(GIFT_CARD, "openCouponScreen", "{\"cartUid\":\"" + cart + "\"}");
    Activity coupons = DartSide.open(shadowOf(app).getNextStartedActivity());
    RecyclerView list = coupons.findViewById(R.id.coupon_list);
    Wait.until(() -> list.getAdapter() != null);
    // Measuring and laying out the list makes the RecyclerView create its row views; otherwise
    // getChildAt(0) has no row to tap.
    list.measure(0, 0);
    list.layout(0, 0, 320, 1000);
    list.getChildAt(0).findViewById(R.id.coupon_action).performClick();

    // The reply comes asynchronously, after the coupon tap has been handled.
    Wait.until(() -> reply.answered);
    assertEquals("{\"couponCode\":\"GIFT5\",\"cartUid\":\"" + cart + "\",\"successMsg\":\"You save 50.00\"}", reply.value);
    assertTrue(coupons.isFinishing());
  }

  @Test
  public void customerSupportOpensTheGiftCardHelp() {
    assertTrue(DartSide.call(GIFT_CARD, "openCustomerSupport", null).answered);
    // Category 27 is the same gift-card category used for the cart and for the transactions extra.
    assertEquals("gonuclei://gonuclei/common/help/category?category_id=27", shadowOf(app).getNextStartedActivity().getDataString());
  }

  @Test
  public void myTransactionsShowTheGiftCardOrders() {
    assertTrue(DartSide.call(GIFT_CARD, "openMyTransactions", null).answered);
    Intent transactions = shadowOf(app).getNextStartedActivity();
    assertEquals(TransactionHistoryActivity.class.getName(), transactions.getComponent().getClassName());
    // The default of 0 makes a missing extra fail the check rather than match.
    assertEquals(27, transactions.getIntExtra(TransactionHistoryActivity.KEY_CATEGORY_ID, 0));
  }

  @Test
  public void paymentIsHandedToTheHostWhichAnswersUnpaid() {
    DartSide reply = DartSide.call(GIFT_CARD, "giveCallBackToBank", "{\"orderId\":\"ORD-GC-3\",\"categoryId\":27}");
    assertEquals(app.getString(R.string.nu_sdk_payment_not_done), ShadowToast.getTextOfLatestToast());
    // Only the payment-not-done toast is expected; the call itself stays unanswered.
    assertFalse(reply.answered);

    // payment data that is no JSON is answered with an error
    assertEquals("error", DartSide.call(GIFT_CARD, "giveCallBackToBank", "order 3").errorCode);
  }

  @Test
  public void anUnknownMethodIsLeftUnanswered() {
    // A landing call sent from Dart is not handled: it gets no answer and starts no activity.
    assertFalse(DartSide.call(GIFT_CARD, "openLanding", null).answered);
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}

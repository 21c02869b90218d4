/*
 * Robolectric tests drive a hotel cart review screen against stub servers that are started before
 * each test. Each test creates a cart through CommonServiceImpl, opens VerticalCartReviewActivity
 * with the cart id as an extra, and waits until the bottom bar shows the expected amount. The
 * activity subclass answers the base screen's hooks with category 17, a cart observable that reads
 * the stub's cart straight back, and a fixed payment order. VerticalPart keeps the last cart
 * pushed to it, so a test can read the applied coupon. The tests then tap pay, the wallet or a
 * coupon, or point the gRPC host at an unreachable port, and check what the screen shows.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.DeltaCharge;
import com.common.proto.messages.GetCartResponse;
import com.google.protobuf.Any;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.Wait;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.PaymentOrderResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import io.reactivex.Observable;
import stubs.CommonServiceImpl;
import stubs.Servers;

@RunWith(RobolectricTestRunner.class)
public class CartReviewTest {

  /** A vertical's review screen over a cart of the common-service replacement. */
  public static class VerticalCartReviewActivity extends BaseCartReviewActivity {
    final VerticalPart part = new VerticalPart();

    /**
     * fromCallable defers the stub lookup until subscription, so the first load and each refresh
     * read the stub's cart as it stands at that moment. The cart is read in-process rather than
     * over gRPC, so the amount still loads when the configured host is unreachable. The cart's
     * bytes go into the Any's value, and no type URL is set.
     */
    private Observable<CartReviewResponse> cart() {
      return Observable.fromCallable(() -> CartReviewResponse.newBuilder()
          .setCartData(Any.newBuilder().setValue(CommonServiceImpl.getCart(cartId).toByteString()))
          .build());
    }

    @Override public CartReviewBottomBarData getBottomBarData() { return bottomBarData; }
    @Override public int getCategoryId() { return 17; }
    @Override public Observable<CartReviewResponse> getCartDataObservable() { return cart(); }
    @Override public Observable<CartReviewResponse> getRefreshCartDataObservable() { return cart(); }
    @Override public CartReviewDataConsumer getCartReviewDataConsumer() { return part; }
    @Override public ViewFunction getAmountInfoIconListener() { return null; }
    @Override public String getCartCategory() { return "hotels"; }

    /**
     * No server call is made here: processPayment receives a fixed order. The payment test looks
     * for "ORD-PAY-1" in the status text, and the amount "4580" equals the 4000 room cart's total
     * (4000 + 480 + 100).
     */
    @Override
    public void fetchPaymentPayload() {
      PaymentOrderResponse order = new PaymentOrderResponse();
      order.orderUid = "ORD-PAY-1";
      order.payLoad = Collections.singletonMap("amount", "4580");
      processPayment(order);
    }
  }

  /**
   * A controller with an empty FrameLayout view. Its only state is the last cart given to
   * updateCartData, which the coupon test reads to check the applied code.
   */
  public static class VerticalPart extends BaseController implements CartReviewDataConsumer {
    GetCartResponse cart;

    @Override public int getControllerLayoutResId() { return 0; }
    @Override public void onControllerViewInitialized(View view) { }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
      // The view is built here instead of being inflated, which is why the layout resource id
      // above is 0.
      return new FrameLayout(container.getContext());
    }

    @Override public void consumeCategoryData(CartReviewResponse cartReviewResponse) { }
    @Override public void updateCartData(GetCartResponse cartData) { cart = cartData; }
  }

  private Application app;
  private VerticalCartReviewActivity activity;

  @Before
  public void startServers() {
    app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
  }

  /** A hotel cart of a room price, 480 tax and a 100 resort fee, on its review screen. */
  private void open(double price) {
    // The cart total is price + 480 + 100. For example, 4000 gives 4580, shown as "₹4,580.00", and
    // 2000 gives 2580. The category 17 matches getCategoryId.
    String cartId = CommonServiceImpl.createCart(17, "Deluxe room", price, 480,
        Collections.singletonList(DeltaCharge.newBuilder().setType("Resort fee").setAmount(100).build()));
    Intent intent = new Intent(app, VerticalCartReviewActivity.class).putExtra("key_cart_id", cartId);
    // setup() moves the activity through create and resume, so the screen starts loading before
    // this returns.
    activity = Robolectric.buildActivity(VerticalCartReviewActivity.class, intent).setup().get();
  }

  private String amount() {
    return ((TextView) activity.findViewById(R.id.cart_amount)).getText().toString();
  }

  private void waitForAmount(String expected) {
    // Both conditions must hold together: the bar must be visible and the text must match. This
    // stops an amount shown before an update from satisfying a wait for the next one.
    Wait.until(() -> activity.findViewById(R.id.cart_bottom_bar).getVisibility() == View.VISIBLE
        && expected.equals(amount()));
  }

  private View couponRow(int index) {
    RecyclerView list = activity.findViewById(R.id.coupon_list);
    Wait.until(() -> list.getAdapter() != null);
    // A manual measure and layout pass at 320 by 1000 makes the list create its row views, so
    // getChildAt can return the row at that index.
    list.measure(0, 0);
    list.layout(0, 0, 320, 1000);
    return list.getChildAt(index);
  }

  @Test
  public void payingAnswersUnpaidAndTheScreenSaysSo() {
    open(4000);
    waitForAmount("₹4,580.00");
    // Tapping the call-to-action reaches fetchPaymentPayload's fixed order. Afterwards the status
    // view must name that order and the screen must stay open.
    activity.findViewById(R.id.cart_cta).performClick();
    TextView status = activity.findViewById(R.id.cart_payment_status);
    assertEquals(View.VISIBLE, status.getVisibility());
    assertTrue(status.getText().toString().contains("ORD-PAY-1"));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void walletAndCouponLowerTheAmountToPay() {
    open(4000);
    waitForAmount("₹4,580.00");
    ((CheckBox) activity.findViewById(R.id.wallet_check)).setChecked(true);
    // Ticking the wallet takes 300 off, from 4580 to 4280.
    waitForAmount("₹4,280.00");
    couponRow(0).findViewById(R.id.coupon_action).performClick();
    // Applying the first coupon takes a further 400 off, to 3880. Removing it restores the
    // wallet-only 4280.
    waitForAmount("₹3,880.00");
    assertEquals("HOTEL10", activity.part.cart.getCouponData().getCouponCode());
    activity.findViewById(R.id.coupon_remove).performClick();
    waitForAmount("₹4,280.00");
  }

  @Test
  public void aRefusedCouponShowsTheServersMessage() {
    open(2000);
    waitForAmount("₹2,580.00");
    // STAY300 needs a room price of 3000 or more
    couponRow(1).findViewById(R.id.coupon_action).performClick();
    TextView message = activity.findViewById(R.id.coupon_message);
    Wait.until(() -> message.getVisibility() == View.VISIBLE);
    assertEquals("This coupon needs an order of at least 3000", message.getText().toString());
    // The refused coupon leaves the 2000 room cart's total of 2000 + 480 + 100 unchanged.
    assertEquals("₹2,580.00", amount());
  }

  @Test
  public void theWalletTickIsUndoneWhenTheServerIsDown() {
    // commit() writes synchronously, so the unreachable host is in place before the screen opens
    // and makes its gRPC calls.
    app.getSharedPreferences(Servers.SETTINGS, Context.MODE_PRIVATE).edit()
        .putString(Servers.GRPC_SERVER_HOST, "127.0.0.1:1").commit();
    open(4000);
    waitForAmount("₹4,580.00");
    CheckBox wallet = activity.findViewById(R.id.wallet_check);
    wallet.setChecked(true);
    // The failed wallet call must both untick the box and enable it again, then show the generic
    // error toast.
    Wait.until(() -> !wallet.isChecked() && wallet.isEnabled());
    assertEquals(app.getString(R.string.nu_sdk_error_generic), ShadowToast.getTextOfLatestToast());
  }
}

/*
 * Drives the cart review. onCreate attaches three Conductor routers (the vertical's controller,
 * the wallet and the coupons) and loads the cart through loadCart, whose results go to
 * onCartReview. A good review is stored, passed to the vertical's consumer and turned into the
 * bottom bar; it also creates or updates the wallet and coupon controllers when SDKManager enables
 * them. Wallet and coupon successes reload through the refresh observable. Pay shows progress and
 * calls fetchPaymentPayload, and the subclass must answer with processPayment or
 * handleTerminatingError, which are the calls that hide the progress again.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bizdirect.commonservice.proto.messages.ApplyWalletResponse;
import com.bizdirect.commonservice.proto.messages.UnApplyWalletResponse;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsActivity;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.coupons.controller.NuCouponController;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.wallet.NuWalletController;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * A vertical's cart review (launched with the cart's id under "key_cart_id"): the vertical's own
 * part (its CartReviewDataConsumer controller), the wallet and the cart's coupons, and a bottom bar
 * with the amount left to pay and the pay button. Pay asks the vertical for its order
 * (fetchPaymentPayload, which hands it to processPayment) and gives it to the host's payment; an
 * order the host leaves unpaid is shown as such.
 */
public abstract class BaseCartReviewActivity extends BaseActivity implements CouponListCallback, NuWalletController.Callback {
    private static final String TAG = BaseCartReviewActivity.class.getSimpleName();
    /**
     * Request code passed to OrderDetailsActivity.start once a payment succeeds.
     */
    private static final int REQUEST_ORDER_DETAILS = 5003;

    /**
     * Defaulted in onCreate unless the subclass set it first; updateBottomBarData writes the
     * amount and button text into it.
     */
    protected CartReviewBottomBarData bottomBarData;
    protected String cartId;
    /**
     * Holds the last review that passed both the status check and the cart parse; a failed reload
     * leaves the earlier one.
     */
    private final CartReviewViewState viewState = new CartReviewViewState();
    private Router walletRouter;
    private Router couponRouter;
    /**
     * Created on the first good review while the wallet is enabled; later reviews only pass it the
     * new cart.
     */
    private NuWalletController walletController;
    private View progress;
    private ErrorView errorView;

    /** What the screen last received. */
    public static class CartReviewViewState {
        private CartReviewResponse cartReviewResponse;

        public CartReviewResponse getCartReviewResponse() {
            return cartReviewResponse;
        }
    }

    public abstract CartReviewBottomBarData getBottomBarData();

    public abstract int getCategoryId();

    /** The vertical's cart review, first and after a change to the cart. */
    public abstract Observable<CartReviewResponse> getCartDataObservable();

    public abstract Observable<CartReviewResponse> getRefreshCartDataObservable();

    /** The vertical's part of the screen: a controller. */
    public abstract CartReviewDataConsumer getCartReviewDataConsumer();

    /** Run on a tap of the amount's details, when the bottom bar enables them. */
    @Nullable
    public abstract ViewFunction getAmountInfoIconListener();

    /** The vertical's name in analytics. */
    public abstract String getCartCategory();

    /** Asks the vertical's back end for the order to pay; its answer goes to processPayment. */
    public abstract void fetchPaymentPayload();

    public CartReviewViewState getViewState() {
        return viewState;
    }

    /**
     * Only the button text is set here; the amount is filled in once a review arrives.
     */
    public CartReviewBottomBarData getDefaultBottomBarData() {
        CartReviewBottomBarData data = new CartReviewBottomBarData();
        data.ctaText = getString(R.string.nu_cart_pay);
        return data;
    }

    /** The pay button's text. */
    public String getCtaText(CartReviewResponse cartReviewResponse, GetCartResponse cart) {
        return getString(R.string.nu_cart_pay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_cart_review);
        initializeToolbar(getString(R.string.nu_cart_review_title), R.id.toolbar);
        // Null when the caller passes no id.
        cartId = getIntent().getStringExtra("key_cart_id");
        if (bottomBarData == null) {
            bottomBarData = getDefaultBottomBarData();
        }
        progress = findViewById(R.id.cart_progress);
        errorView = findViewById(R.id.cart_error);
        // Retry loads again through the first-load observable, not the refresh one.
        errorView.btnTryAgain.setOnClickListener(v -> loadCart(getCartDataObservable()));
        findViewById(R.id.cart_cta).setOnClickListener(v -> onPayClicked());
        findViewById(R.id.cart_amount_info).setOnClickListener(this::onAmountInfoClicked);
        Router categoryRouter = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.cart_category_container), savedInstanceState);
        // After recreation the router restores the vertical's controller, so a new one is set only
        // when none came back. The consumer must be a Controller for this cast.
        if (!categoryRouter.hasRootController()) {
            categoryRouter.setRoot(RouterTransaction.with((Controller) getCartReviewDataConsumer()));
        }
        // Their roots are set in onCartReview, once a cart is known.
        walletRouter = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.cart_wallet_container), savedInstanceState);
        couponRouter = Conductor.attachRouter(this, (ViewGroup) findViewById(R.id.cart_coupon_container), savedInstanceState);
        IAnalytics.Builder event = new IAnalytics.Builder();
        event.setEventCategory(getCartCategory());
        event.setEventDesc("cart_review_shown");
        // false: the event is not also flagged for the partner's tracker.
        NucleiAnalyticsTracker.track(event, false);
        loadCart(getCartDataObservable());
    }

    /**
     * Hides any error and shows progress before subscribing. Both callbacks touch views, so the
     * observable must deliver on the main thread. The subscription joins compositeDisposable and
     * ends with the activity.
     */
    private void loadCart(Observable<CartReviewResponse> cartReview) {
        errorView.setVisibility(View.GONE);
        showProgressDialog();
        compositeDisposable.add(cartReview.subscribe(this::onCartReview, this::handleTerminatingError));
    }

    private void onCartReview(CartReviewResponse response) {
        hideProgressDialog();
        // A FAILED status is turned into an error carrying the server's message, so it is logged
        // and shown like a transport failure.
        if (response.getResponseStatus().getResponseCode() == ResponseCode.FAILED) {
            handleTerminatingError(new IllegalStateException(response.getResponseStatus().getResponseMessage()));
            return;
        }
        GetCartResponse cart;
        try {
            // The cart travels as packed bytes inside the review and is parsed into a
            // GetCartResponse; a bad payload ends in the error view.
            cart = GetCartResponse.parseFrom(response.getCartData().getValue());
        } catch (InvalidProtocolBufferException e) {
            handleTerminatingError(e);
            return;
        }
        viewState.cartReviewResponse = response;
        // The consumer gets the whole review first and then the parsed cart.
        getCartReviewDataConsumer().consumeCategoryData(response);
        getCartReviewDataConsumer().updateCartData(cart);
        updateBottomBarData(response);
        if (SDKManager.getInstance().getIsWalletEnabled()) {
            // A fresh controller becomes the root only the first time; afterwards the existing one
            // is updated, so its state carries over between reloads.
            if (walletController == null) {
                walletController = NuWalletController.newInstance(cart);
                walletController.setCallbackListener(this);
                walletRouter.setRoot(RouterTransaction.with(walletController));
            } else {
                walletController.updateCartData(cart);
            }
        }
        // Coupons are set up once per router: later reloads keep the same controller, created for
        // the cart's uid.
        if (SDKManager.getInstance().getIsCouponsEnabled() && !couponRouter.hasRootController()) {
            NuCouponController coupons = NuCouponController.newInstance(cart.getCartUid());
            coupons.setCouponCallback(this);
            couponRouter.setRoot(RouterTransaction.with(coupons));
        }
    }

    /** Fills the bottom bar from a cart review: the amount left to pay and the button's text. */
    public void updateBottomBarData(CartReviewResponse cartReviewResponse) {
        GetCartResponse cart;
        try {
            cart = GetCartResponse.parseFrom(cartReviewResponse.getCartData().getValue());
        } catch (InvalidProtocolBufferException e) {
            // Unlike onCartReview, a parse failure here only logs and leaves the bar as it was.
            logException(e);
            return;
        }
        bottomBarData.amountInfo.amount = getString(R.string.nu_amount, cart.getModifiedCartAmount());
        bottomBarData.ctaText = getCtaText(cartReviewResponse, cart);
        // post() defers drawing until the current main-thread work is done, so showBottomBar reads
        // getBottomBarData() after this call's updates.
        findViewById(R.id.cart_bottom_bar).post(this::showBottomBar);
    }

    /** Shows the bottom bar as getBottomBarData() has it (after the vertical's own changes). */
    private void showBottomBar() {
        // Shows what the subclass returns here, which may be bottomBarData or data of its own.
        CartReviewBottomBarData data = getBottomBarData();
        ((TextView) findViewById(R.id.cart_amount)).setText(data.amountInfo.amount);
        findViewById(R.id.cart_amount_info).setVisibility(data.amountInfo.showIcon ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.cart_cta)).setText(data.ctaText);
        findViewById(R.id.cart_bottom_bar).setVisibility(View.VISIBLE);
    }

    private void onAmountInfoClicked(View view) {
        // A tap does nothing unless the bar enables the detailed view and the subclass supplies a
        // listener.
        if (getBottomBarData().enableDetailedView) {
            ViewFunction details = getAmountInfoIconListener();
            if (details != null) {
                details.apply(view);
            }
        }
    }

    private void onPayClicked() {
        // Clears the status of an earlier unpaid attempt. The progress stays up until the
        // vertical's answer reaches processPayment or handleTerminatingError.
        findViewById(R.id.cart_payment_status).setVisibility(View.GONE);
        showProgressDialog();
        fetchPaymentPayload();
    }

    /** Hands the vertical's order to the host's payment; paid opens the order, unpaid is shown. */
    public void processPayment(PaymentOrderResponse order) {
        // startPayment answers synchronously whether the order was paid. A null payload goes as an
        // empty map, together with the category id and the order uid.
        boolean paid = NucleiApplication.getInstance().getProviderComponent().getPaymentProvider()
                .providePaymentInterface()
                .startPayment(CartReviewUtil.getPaymentInitData(
                        order.payLoad != null ? order.payLoad : new HashMap<>(), getCategoryId(), order.orderUid));
        hideProgressDialog();
        if (paid) {
            OrderDetailsActivity.start(this, getCategoryId(), order.orderUid, REQUEST_ORDER_DETAILS);
            // Finishing after opening the order details keeps back from returning to a cart that
            // is already paid.
            finish();
            return;
        }
        // Unpaid: the order uid is shown in the status line and as a toast, and the cart stays so
        // the user can press pay again.
        String unpaid = getString(R.string.nu_payment_not_completed, order.orderUid);
        TextView status = findViewById(R.id.cart_payment_status);
        status.setText(unpaid);
        status.setVisibility(View.VISIBLE);
        showToast(unpaid);
    }

    /** A failure the screen can't go on from: the error view, with a retry. */
    public void handleTerminatingError(Throwable throwable) {
        // Logs, hides progress and shows the server error; the retry button set in onCreate calls
        // loadCart again.
        logException(throwable);
        hideProgressDialog();
        errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApplyWalletCashSuccess(ApplyWalletResponse response) {
        // Each wallet or coupon change reloads through the refresh observable, so the amount and
        // the controllers reflect the new cart.
        loadCart(getRefreshCartDataObservable());
    }

    @Override
    public void onUnApplyWalletCashSuccess(UnApplyWalletResponse response) {
        loadCart(getRefreshCartDataObservable());
    }

    @Override
    public void onApplyCouponSuccess(String couponCode, String displayMessage) {
        loadCart(getRefreshCartDataObservable());
    }

    @Override
    public void onRemoveCouponSuccess() {
        loadCart(getRefreshCartDataObservable());
    }

    @Override
    public void eventDataForCoupon(String couponCode, String result, String message) {
        // Coupon results are only logged here.
        log("coupon " + couponCode + " " + result + ": " + message);
    }

    @Override
    public void handleDismiss() {
    }

    public void showProgressDialog() {
        // The progress is a view in the layout, not a dialog.
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgressDialog() {
        progress.setVisibility(View.GONE);
    }

    public void log(String message) {
        Logger.log(TAG, message);
    }

    public void logException(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }
}

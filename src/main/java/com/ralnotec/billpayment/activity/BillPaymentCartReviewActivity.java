/*
 * Fills in the hooks that the shared cart review base activity calls for bill payments: the data
 * consumer, the bottom bar data, the category and the cart request observables. The initial fetch
 * and the refresh both ask the bill-payment API for the review of the current cartId. When payment
 * starts, it asks the API to pay the bill. A successful response with an order id is copied into a
 * PaymentOrderResponse and passed to processPayment; any other response hides the progress dialog
 * and shows a generic error toast.
 */
package com.ralnotec.billpayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.gonuclei.billpayments.v1.messages.CartReviewCategoryData;
import com.gonuclei.billpayments.v1.messages.PayBillRequest;
import com.gonuclei.billpayments.v1.messages.PayBillResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.proto.message.ResponseStatus;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.controller.BillPaymentReviewController;
import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.popups.BillPaymentGenericPopupDialog;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.cartreviewgrpc.BaseCartReviewActivity;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewBottomBarData;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewDataConsumer;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;

@AppDeepLink("/billpayment/reviewbill")
public class BillPaymentCartReviewActivity extends BaseCartReviewActivity {
    private static String TAG = BillPaymentCartReviewActivity.class.getSimpleName();
    private IBillPaymentApi billpaymentApi;
    public CartReviewDataConsumer cartCategoryDataConsumer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init runs before super.onCreate, so the fields the getters return are already set when
        // the base class's onCreate runs.
        init();
        super.onCreate(savedInstanceState);
    }

    private void init() {
        cartCategoryDataConsumer = new BillPaymentReviewController();
        bottomBarData = getDefaultBottomBarData();
        // Needs BillPaymentApplication.initialize to have run first; otherwise getInstance returns
        // null and this line throws NullPointerException.
        billpaymentApi = BillPaymentApplication.getInstance().getComponent().getBillPaymentsApi();
    }

    @Override
    public CartReviewBottomBarData getBottomBarData() {
        return bottomBarData;
    }

    @Override
    public int getCategoryId() {
        return 2;
    }

    @Override
    public Observable<CartReviewResponse> getCartDataObservable() {
        return billpaymentApi.getCartReviewResponse(CartReviewRequest.newBuilder().setCartId(cartId).build());
    }

    @Nullable
    @Override
    public ViewFunction getAmountInfoIconListener() {
        return null;
    }

    @Override
    public Observable<CartReviewResponse> getRefreshCartDataObservable() {
        return billpaymentApi.getCartReviewResponse(CartReviewRequest.newBuilder().setCartId(cartId).build());
    }

    @Override
    public CartReviewDataConsumer getCartReviewDataConsumer() {
        return cartCategoryDataConsumer;
    }

    @Override
    public String getCtaText(CartReviewResponse cartReviewCategoryData, GetCartResponse response) {
        try {
            //fetch cta text from category response, zero or non zero amount total to be check from cart response
            if (response.getModifiedCartAmount() > 0) {
                // Both branches parse the same packed category payload. A total above zero picks
                // the primary text; zero or a negative total picks the zero-amount text, so a
                // total of 0 shows the zero-amount label.
                return CartReviewCategoryData.parseFrom(cartReviewCategoryData.getCategoryData().getValue()).getPrimaryCtaText();
            } else {
                return CartReviewCategoryData.parseFrom(cartReviewCategoryData.getCategoryData().getValue()).getZeroAmountCtaText();
            }
        } catch (InvalidProtocolBufferException e) {
            // If the payload does not parse as CartReviewCategoryData, the generic proceed-to-pay
            // string is used instead.
            logException(e);
            return getString(R.string.nu_proceed_to_pay);
        }
    }

    @Override
    public String getCartCategory() {
        return "bill_payment";
    }

    @Override
    public void handleTerminatingError(Throwable throwable) {
        logException(throwable);
        hideProgressDialog();
        // The strings come from the application context, but the dialog is shown on this activity.
        Context applicationContext = NucleiApplication.getInstanceContext();
        BillPaymentGenericPopupDialog.newInstance(applicationContext.getString(R.string.nu_network_error), applicationContext.getString(R.string.nu_unable_to_process_request), true).showDialog(this);
    }


    @Override
    public void fetchPaymentPayload() {
        // The subscription is kept in the inherited compositeDisposable. Errors go to the base
        // class's handleTerminatingError rather than this class's override, so this path shows no
        // network-error popup.
        compositeDisposable.add(billpaymentApi.payBill(PayBillRequest.newBuilder().setCartId(cartId).build())
                .subscribe(this::onPayBillResponse, this::handleSubscriptionError)
        );
    }

    private void handleSubscriptionError(final Throwable throwable) throws Exception {
        super.handleTerminatingError(throwable);
    }

    private void onPayBillResponse(PayBillResponse response) {
        log("onPayBillResponse()" + response);
        // Needs both a SUCCESS code and a non-empty order id. A SUCCESS response with an empty
        // order id still takes the failure path.
        if (response.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS) && !response.getOrderId().isEmpty()) {
            PaymentOrderResponse apiPaymentOrderCreate = new PaymentOrderResponse();
            apiPaymentOrderCreate.payLoad = response.getPayLoadMap();
            apiPaymentOrderCreate.orderUid = response.getOrderId();
            apiPaymentOrderCreate.code = response.getCode();
            apiPaymentOrderCreate.message = response.getMessage();;
            processPayment(apiPaymentOrderCreate);
        } else {
            handlePayBillFailureResponse(response.getResponseStatus());
        }
    }

    /**
     * The status is not inspected, so every failure shows the same generic message.
     */
    private void handlePayBillFailureResponse(ResponseStatus responseStatus) {
        hideProgressDialog();
        showToast(getString(R.string.nu_err_msg_generic));
    }

    public static void start(Context context, String cartId) {
        // Null ids and whitespace-only ids such as "   " are logged and the screen is not
        // launched.
        if (cartId == null || cartId.trim().length() == 0) {
            Logger.log(BillPaymentCartReviewActivity.TAG, "Cart Id null or empty");
            return;
        }

        Intent intent = new Intent(context, BillPaymentCartReviewActivity.class);
        intent.putExtra("key_cart_id", cartId);
        context.startActivity(intent);
    }

}

/*
 * Dispatches Flutter method calls from the gift card channel to native screens: the coupon screen,
 * a bank payment flow, a help deep link and transaction history. Calls that open a screen directly
 * are answered with success at once. The coupon call instead passes its result to
 * GiftCardCouponActivity, which answers it later. MethodName holds the method strings shared by
 * this dispatcher and the deep link provider.
 */
package com.ralnotec.giftcard.flutter_bridge;

import com.google.gson.Gson;
import com.ralnotec.giftcard.activity.GiftCardActivity;
import com.ralnotec.giftcard.activity.GiftCardCouponActivity;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class GiftCardFlutterBridge {

    public static final String CHANNEL_NAME = "nuclei/gift_card";

    /**
     * The constructor ignores the activity; dispatch goes through the static onMethodCall.
     */
    public GiftCardFlutterBridge(GiftCardActivity activity) {
    }

    public static void onMethodCall(GiftCardActivity activity, MethodCall call, MethodChannel.Result result) {
        // With a null activity the method returns without calling result.
        if (activity == null) return;

        switch (call.method) {
            case GiftCardFlutterBridge.MethodName.OPEN_COUPON_SCREEN:
                // Not answered here; GiftCardCouponActivity keeps the result and answers it when
                // the coupon screen closes.
                GiftCardCouponActivity.start(activity, call, result);
                break;
            case GiftCardFlutterBridge.MethodName.GIVE_CALLBACK_TO_BANK:
                openBankPaymentScreen(call);
                break;
            case GiftCardFlutterBridge.MethodName.OPEN_CUSTOMER_SUPPORT:
                DeepLinkHandler.openDeeplink("gonuclei://gonuclei/common/help/category?category_id=27");
                result.success(null);
                break;
            case GiftCardFlutterBridge.MethodName.OPEN_MY_TRANSACTIONS:
                TransactionHistoryActivity.start(activity, 27, "gift_card", true);
                result.success(null);
                break;

            default:
                // Unrecognised method names fall through without calling result.
                break;
        }
    }

    private static void openBankPaymentScreen(MethodCall call) {
        // Expects arguments whose toString is a JSON payment object; Gson parses it and the
        // payment provider starts the payment.
        String jsonPayment = call.arguments.toString();
        Gson gson = new Gson();
        NucleiPaymentInitData data = gson.fromJson(jsonPayment, NucleiPaymentInitData.class);
        NucleiApplication.getInstance().getProviderComponent().getPaymentProvider().providePaymentInterface().startPayment(data);
    }

    // Export nested method names, through which the platform will be communicated
    public static final class MethodName {

        private MethodName() {
        }

        /**
         * OPEN_LANDING, OPEN_GIFT_CARD_DETAIL and OPEN_ORDER_DETAIL are sent from native to
         * Flutter by GiftCardDeeplinkProvider, while the other four are received in onMethodCall.
         */
        public static final String OPEN_LANDING = "openLanding";
        public static final String OPEN_GIFT_CARD_DETAIL = "openGiftCardDetail";
        public static final String OPEN_ORDER_DETAIL = "openOrderDetail";
        public static final String OPEN_CUSTOMER_SUPPORT = "openCustomerSupport";
        public static final String OPEN_MY_TRANSACTIONS = "openMyTransactions";
        public static final String OPEN_COUPON_SCREEN = "openCouponScreen";
        public static final String GIVE_CALLBACK_TO_BANK = "giveCallBackToBank";

    }
}

/*
 * Dispatches Flutter method-channel calls from the bus landing screen to native screens and
 * services by matching call.method against the MethodName constants. Calendar and coupon calls
 * hand the channel Result to the screen they open, and that screen replies later.
 * openMyTransactions replies at once, and the other branches send no reply. An unknown method name
 * or a null activity leads to no action.
 */
package com.ralnotec.bus.flutter_bridge;

import android.content.Intent;

import com.google.gson.Gson;
import com.ralnotec.bus.R;
import com.ralnotec.bus.activity.BusLandingActivity;
import com.ralnotec.sdk.NuWebViewActivity;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.NuToast;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class BusFlutterBridge {
    public static final String CHANNEL_NAME = "nuclei/bus";

    private BusFlutterBridge() {
    }

    public static void onMethodCall(BusLandingActivity activity, MethodCall call, MethodChannel.Result result) {

        if (activity == null) {
            return;
        }

        switch (call.method) {
            case MethodName.OPEN_CALENDAR:
                BusFlutterCalendar busFlutterCalendar = new BusFlutterCalendar();
                // selectedDate must be present and must parse as base-10 epoch milliseconds, e.g.
                // "1700000000000" becomes 1700000000000L; a missing key throws
                // NullPointerException and any other text throws NumberFormatException.
                String date = call.argument("selectedDate").toString();
                long selectedDate = Long.parseLong(date);
                busFlutterCalendar.openCalendarScreen(activity, call, result, selectedDate);
                break;

            case MethodName.OPEN_LANDING:
                // Opens the landing screen through the shared deep-link handler instead of an
                // Intent, and uses none of the call arguments.
                DeepLinkHandler.openDeeplink("gonuclei://gonuclei/bus/cleartop");
                break;

            case MethodName.OPEN_COUPON_SCREEN:
                BusFlutterCoupon.start(activity, call, result);
                break;

            case MethodName.DOWNLOAD_DOCUMENT:
                // The toast appears before the arguments are checked, so it shows even when uri or
                // fileName is missing.
                NuToast.show(R.string.nu_download_started_msg);
                // Null arguments stay null instead of becoming the text "null", so the empty check
                // below can reject them.
                String eticketUrl = call.argument("uri") == null ? null : call.argument("uri").toString();
                String eticketFileName = call.argument("fileName") == null ? null : call.argument("fileName").toString();
                if (!BasicUtils.isNullOrEmpty(eticketFileName) && !BasicUtils.isNullOrEmpty(eticketUrl)) {
                    CommonUtil.downloadDocument(eticketUrl, eticketFileName, NucleiApplication.getString(R.string.nu_e_ticket_downloaded_msg), activity);
                } else {
                    Logger.log("eticket data null or deeplink missing");
                }
                break;

            case MethodName.SHARE_DOCUMENT:
                // Null arguments are passed on as they are; shareETicket does its own
                // null-or-empty check and returns early.
                BusShareETicket busShareETicket = new BusShareETicket(activity);
                String shareUrl = call.argument("uri") == null ? null : call.argument("uri").toString();
                String shareFileName = call.argument("fileName") == null ? null : call.argument("fileName").toString();
                busShareETicket.shareETicket(shareFileName, shareUrl);
                break;

            case MethodName.OPEN_WEB_VIEW:
                Intent intent = new Intent(activity, NuWebViewActivity.class);
                // tabTitle and webUrl are required here, and a missing one throws
                // NullPointerException; the download file name is always the fixed "Policy
                // Document".
                intent.putExtra("title", call.argument("tabTitle").toString());
                intent.putExtra("webviewurl", call.argument("webUrl").toString());
                intent.putExtra("download_file_name", "Policy Document");
                activity.startActivity(intent);
                break;
            case MethodName.OPEN_MY_TRANSACTIONS:
                // 18 is the same category number that the calendar and coupon-list requests use.
                TransactionHistoryActivity.start(activity, 18, "bus", true);
                result.success(null);
                break;

            case MethodName.GIVE_CALLBACK_TO_BANK:
                openBankPaymentScreen(call);
                break;
        }
    }

    private static void openBankPaymentScreen(MethodCall call) {
        // Gson parses the string form of the arguments into NucleiPaymentInitData, so its keys
        // must match that class's fields. The payment interface from the application's provider
        // component then starts the payment.
        NucleiPaymentInitData paymentInitData = new Gson().fromJson(call.arguments.toString(), NucleiPaymentInitData.class);
        NucleiApplication.getInstance().getProviderComponent().getPaymentProvider().providePaymentInterface().startPayment(paymentInitData);
    }


    /**
     * These are the names the Dart side sends as call.method; the switch above compares against
     * them with String.equals.
     */
    public static final class MethodName {

        private MethodName() {
        }

        public static final String OPEN_LANDING = "openLanding";
        public static final String OPEN_CALENDAR = "openCalendar";
        public static final String OPEN_BOOKING_DETAILS_SCREEN = "openBookingDetailsScreen";
        public static final String OPEN_COUPON_SCREEN = "openCoupons";
        public static final String DOWNLOAD_DOCUMENT = "downloadDocument";
        public static final String SHARE_DOCUMENT = "shareDocument";
        public static final String OPEN_WEB_VIEW = "openWebView";
        public static final String GIVE_CALLBACK_TO_BANK = "giveCallBackToBank";
        public static final String OPEN_MY_TRANSACTIONS = "openMyTransactions";
    }
}

/*
 * Drives the flight booking review and confirmation screen by filling the hooks of the shared gRPC
 * cart review base class. onCreate prepares the data consumer, bottom bar data and API and reads
 * the booking id before the base class is created. Cart data and refreshes both come from
 * getReviewCartDetails, and fetchPaymentPayload confirms the booking, then either passes a
 * PaymentOrderResponse to the base payment flow or shows an error toast or dialog. An error dialog
 * can send the user back to the flight listing with the saved search, and analytics events are
 * sent on proceed and on back.
 */
package com.ralnotec.flights.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.flight.v1.ConfirmBookingResponse;
import com.ralnotec.flight.v1.CtaErrorAction;
import com.ralnotec.flight.v1.FlightsOrderReviewResponse;
import com.ralnotec.flight.v1.FlightsReviewOrderRequest;
import com.ralnotec.flights.R;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.util.FlightAnalyticConstants;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.flights.util.FlightsCustomPreference;
import com.ralnotec.flights.view.controller.FlightsCartReviewController;
import com.ralnotec.flights.view.dialogs.FlightErrorPopUpDailog;
import com.ralnotec.flights.view.fragment.FlightFareBreakUpFragment;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.cartreviewgrpc.BaseCartReviewActivity;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewBottomBarData;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewDataConsumer;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * To use this cart review activity one should launch it with a booking id and a cart id as intent parameters
 *
 **/
public class FlightCartReviewActivity extends BaseCartReviewActivity {

    private static final String KEY_BOOKING_ID = "booking_id";
    private static String TAG = FlightCartReviewActivity.class.getSimpleName();
    @Inject public FlightsCustomPreference flightsCustomPreference;
    private CartReviewDataConsumer cartCategoryDataConsumer;
    private String bookingId;
    private FlightsApi flightsApi;
    /**
     * Re-parsed from the view state's category data whenever it is needed, so it holds the last
     * response that parsed successfully.
     */
    private FlightsOrderReviewResponse flightsOrderReviewResponse;

    /**
     * Declared to throw Exception so it can be called from an RxJava error Consumer, whose accept
     * method may throw.
     */
    private void propagateError(Throwable throwable) throws Exception {
        super.handleTerminatingError(throwable);
    }

    private void extractBookingId() {
        Bundle extras = getIntent().getExtras();
        // Without extras or this key the activity finishes, but onCreate still runs to its end
        // with bookingId left null.
        if (extras != null && extras.containsKey(KEY_BOOKING_ID)) {
            bookingId = extras.getString(KEY_BOOKING_ID);
        } else {
            logException(new IllegalArgumentException("you must pass Booking id"));
            finish();
        }
    }

    /**
     * Called before super.onCreate, so these fields are already set if the base class's onCreate
     * asks for them through the overridden getters.
     */
    private void init(){
        cartCategoryDataConsumer = new FlightsCartReviewController();
        bottomBarData = getDefaultBottomBarData();
        flightsApi = FlightsApplication.getInstance().component().getFlightsApi();
    }

    private void moveToListing(Boolean showFlightListing) {
        // Only a true emission from the error dialog leads anywhere; false is ignored.
        if (showFlightListing) {
            Type type = new TypeToken<SearchBoxModel>() { }.getType();
            // Reads the last search stored under "search_request_model" through Gson with a
            // TypeToken; this uses the injected preference, which is only set once onCreate has
            // run injection.
            launchListingActivity((SearchBoxModel) flightsCustomPreference.getObject("search_request_model", type));
        }
    }

    public void launchListingActivity(SearchBoxModel pojo) {
        Intent intent = new Intent(this, FlightListingActivity.class);
        intent.putExtra("search_request_data", Parcels.wrap(SearchBoxModel.class, pojo));
        // With CLEAR_TOP and SINGLE_TOP, a listing activity already in the task is brought forward
        // with everything above it removed, this screen included, and receives the intent in
        // onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void onConfirmBookingResponse(ConfirmBookingResponse confirmBookingResponse) {
        Logger.log(TAG, confirmBookingResponse.toString());
        // Payment starts only when there are no error details and the order id is non-empty; a
        // response with no error details but an empty order id also takes the error path.
        if (!confirmBookingResponse.hasErrorHandlingDetails() && !confirmBookingResponse.getOrderId().isEmpty()) {
            PaymentOrderResponse response = new PaymentOrderResponse();
            response.payLoad = confirmBookingResponse.getPayLoadMap();
            response.orderUid = confirmBookingResponse.getOrderId();
            response.code = confirmBookingResponse.getCode();
            response.message = confirmBookingResponse.getMessage();
            processPayment(response);
        } else {
            hideProgressDialog();
            showFlightErrorDialog(confirmBookingResponse);
        }
    }

    /**
     * Builds one analytics event from the saved search model plus the review and cart responses,
     * both parsed from the protobuf Any values in the view state; a parse failure is only logged
     * and no event is sent.
     */
    private void sendSmartTrigger(String name) {
        SearchBoxModel searchRequestModel = (SearchBoxModel) FlightsCustomPreference.getInstance().
                getObject("search_request_model", new TypeToken<SearchBoxModel>() { }.getType());
        try {
            flightsOrderReviewResponse = FlightsOrderReviewResponse
                    .parseFrom(getViewState().getCartReviewResponse().getCategoryData().getValue());
            GetCartResponse order = GetCartResponse.parseFrom(getViewState().getCartReviewResponse()
                    .getCartData().getValue());
            if (!BasicUtils.isNull(order) && !BasicUtils.isNull(flightsOrderReviewResponse)) {
                IAnalytics.Builder iAnalyticsBuilder = new IAnalytics.Builder();
                iAnalyticsBuilder.setDesc1(name);
                iAnalyticsBuilder.setDesc2(FlightUtil.getAirlineName(flightsOrderReviewResponse.getFlightDetails().getPartnersList()));
                // A wallet applied amount of 0 gives "No" and 150 gives "Yes"; on the next line an
                // empty coupon code gives "No".
                iAnalyticsBuilder.setDesc3(order.getWalletDetails().getWalletAppliedAmount() > 0 ? "Yes" : "No");
                iAnalyticsBuilder.setDesc4(TextUtils.isEmpty(order.getCouponData().getCouponCode()) ? "No" : "Yes");
                iAnalyticsBuilder.setDesc5(searchRequestModel.getSrc().getCode());
                iAnalyticsBuilder.setDesc6(searchRequestModel.getSrc().getCity());
                iAnalyticsBuilder.setDesc7(searchRequestModel.getDes().getCode());
                iAnalyticsBuilder.setDesc8(searchRequestModel.getDes().getCity());
                iAnalyticsBuilder.setDesc9(String.valueOf(searchRequestModel.getAdultCount()));
                iAnalyticsBuilder.setDesc10(String.valueOf(searchRequestModel.getChildCount()));
                iAnalyticsBuilder.setDesc11(String.valueOf(searchRequestModel.getInfantCount()));
                iAnalyticsBuilder.setDesc12(String.valueOf(searchRequestModel.isRoundTrip()));
                iAnalyticsBuilder.setDesc13(String.valueOf(searchRequestModel.getTravellerClass()));
                iAnalyticsBuilder.setDesc14(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", searchRequestModel.getDepartDate()));
                iAnalyticsBuilder.setDesc15(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", searchRequestModel.getReturnDate()));
                iAnalyticsBuilder.setEventCategory("flights");
                iAnalyticsBuilder.setEventDesc("Flight Review");
                NucleiAnalyticsTracker.track(iAnalyticsBuilder, true);
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
        }
    }

    private void showDialog(FlightErrorPopUpDailog fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Removing any dialog already shown under the same tag in the same transaction keeps at
        // most one error dialog, and adding to the back stack lets Back dismiss it.
        Fragment prev = manager.findFragmentByTag("flight_error_dialog");
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        fragment.show(transaction, "flight_error_dialog");
    }

    private void showFlightErrorDialog(ConfirmBookingResponse confirmBookingResponse) {
        // INLINE errors only show a generic toast; every other action opens a blocking dialog
        // built from the error details.
        if (confirmBookingResponse.getErrorHandlingDetails().getErrorAction().equals(CtaErrorAction.INLINE)) {
            NucleiApplication.getInstance().showToast(R.string.nu_something_went_wrong);
        } else {
            FlightErrorPopUpDailog searchAgainDialogFragment = new FlightErrorPopUpDailog();
            Bundle args = new Bundle();
            args.putString("subtile", confirmBookingResponse.getErrorHandlingDetails().getSubtitle());
            args.putString("tile", confirmBookingResponse.getErrorHandlingDetails().getTitle());
            // Reads the first CTA option, so the error details must carry at least one; an empty
            // list throws IndexOutOfBoundsException.
            args.putInt("cta_action", confirmBookingResponse.getErrorHandlingDetails().getCtaOptions(0).getCtaActionType().getNumber());
            args.putInt("cta_action_code", confirmBookingResponse.getErrorHandlingDetails().getErrorCode().getNumber());
            searchAgainDialogFragment.setArguments(args);
            // Not cancelable, so the dialog is left through its CTA, whose result arrives via the
            // subject that is subscribed to before the dialog is shown.
            searchAgainDialogFragment.setCancelable(false);
            subscribeFlightErrorPopUpAction(searchAgainDialogFragment);
            showDialog(searchAgainDialogFragment);
        }
    }

    public static void start(Context context, String bookingId, String cartId) {
        // A blank id such as "   " is rejected as well as null; the cart id is passed on
        // unchecked.
        if (bookingId == null || bookingId.trim().length() == 0) {
            Logger.log(TAG, "bookingID Id null or empty");
            return;
        }
        Intent intent = new Intent(context, FlightCartReviewActivity.class);
        intent.putExtra(KEY_BOOKING_ID, bookingId);
        intent.putExtra("key_cart_id", cartId);
        context.startActivity(intent);
    }

    private void subscribeFlightErrorPopUpAction(FlightErrorPopUpDailog searchAgainDialogFragment) {
        // throttleFirst keeps only the first tap in each one-second window, so taps at 0 ms, 400
        // ms and 1200 ms deliver the first and the third. Observing on the main thread lets
        // moveToListing start an activity, and the disposable joins compositeDisposable with the
        // activity's other subscriptions.
        compositeDisposable.add(searchAgainDialogFragment.getSearchAgainSubject().throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(FlightCartReviewActivity.this::moveToListing, throwable -> {
                    Logger.logException(TAG, throwable);
                }));
    }


    @Override
    public void fetchPaymentPayload() {
        // The proceed event is tracked before the confirm call, whatever its outcome.
        sendSmartTrigger(FlightAnalyticConstants.ActionEvent.PROCEED.name());
        compositeDisposable.add(flightsApi.getConfirmBooking(FlightsReviewOrderRequest.newBuilder().setCartId(cartId).setBookingId(bookingId).build())
                .subscribe(this::onConfirmBookingResponse, throwable -> {
                    propagateError(throwable);
                }));
    }

    @Override
    public ViewFunction getAmountInfoIconListener() {
        // If parsing fails the error is only logged and the fragment is built from the previously
        // parsed response.
        try {
            flightsOrderReviewResponse = FlightsOrderReviewResponse
                    .parseFrom(getViewState().getCartReviewResponse().getCategoryData().getValue());
        } catch (InvalidProtocolBufferException e) {
            Logger.log(TAG, e);
        }
        FlightFareBreakUpFragment flightFareBreakUpFragment = FlightFareBreakUpFragment.newInstance(
                flightsOrderReviewResponse.getFlightDetails());
        flightFareBreakUpFragment.show(getSupportFragmentManager(), TAG);
        // Returns no listener; the fare breakup fragment is shown as a side effect of this call
        // itself.
        return null;
    }

    @Override
    public CartReviewBottomBarData getBottomBarData() {
        return bottomBarData;
    }

    @Override
    public Observable<CartReviewResponse> getCartDataObservable() {
        // The initial load and the refresh send the same request, built from bookingId and cartId.
        return flightsApi.getReviewCartDetails(FlightsReviewOrderRequest.newBuilder()
                .setBookingId(bookingId).setCartId(cartId).build());
    }

    @Override
    public CartReviewDataConsumer getCartReviewDataConsumer() {
        return cartCategoryDataConsumer;
    }

    @Override
    public Observable<CartReviewResponse> getRefreshCartDataObservable() {
        return flightsApi.getReviewCartDetails(FlightsReviewOrderRequest.newBuilder()
                .setBookingId(bookingId).setCartId(cartId).build());
    }

    @Override public String getCartCategory() {
        return "flights";
    }

    @Override
    public int getCategoryId() {
        return 7;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendSmartTrigger(FlightAnalyticConstants.ActionEvent.BACK.name());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        init();
        extractBookingId();
        super.onCreate(savedInstanceState);
        initializeToolbar(getString(com.ralnotec.sdk.R.string.nu_confirm_booking) , com.ralnotec.sdk.R.id.toolbar);
        // Injection runs after super.onCreate, so flightsCustomPreference is still null while the
        // base class is being created.
        FlightsApplication.getInstance().component().inject(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Set before the base class builds the menu so that the partner menu item is left out.
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void updateBottomBarData(CartReviewResponse cartReviewResponse) {
        super.updateBottomBarData(cartReviewResponse);
        // Applied after the base class has refreshed bottomBarData from the response, turning on
        // the detailed view and the amount info icon.
        bottomBarData.enableDetailedView = true;
        bottomBarData.amountInfo.showIcon = true;
    }
}

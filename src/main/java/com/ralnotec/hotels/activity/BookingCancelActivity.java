/*
 * Runs a booking-cancellation flow inside a Conductor router for one booking. The launch Intent
 * comes from getNewIntent, which stores the protobuf BookingData as bytes next to a transaction
 * id, a policy text and a cancel flag. On creation the router is attached to its container, and
 * then initRouter reads those extras back to choose which controller becomes the root. Back
 * presses go to the router before the activity. finishWithResult hands RESULT_OK with an empty
 * Intent back to whichever screen started this one.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancellationController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController;
import com.ralnotec.sdk.base.BaseActivity;

import java.lang.ref.WeakReference;

public class BookingCancelActivity extends BaseActivity {

    private static final String ARG_BOOKING_DATA = "arg_booking_data";
    private static final String ARG_IS_CANCEL = "arg_is_canceled";
    private static final String ARG_TRANSACTION_ID = "arg_transaction_id";
    private static final String ARG_CANCEL_POLICY_TEXT = "arg_cancel_policy_text";
    private Router bookingCancelRouter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c);
        // attachRouter must run before initRouter, because initRouter reads bookingCancelRouter.
        // Passing savedInstanceState lets Conductor restore the controller stack after recreation,
        // and the hasRootController check then avoids pushing a second root.
        attachRouter(BookingCancelActivity.this, savedInstanceState);
        initRouter();
    }

    /**
     * bookingData must not be null, because toByteArray is called on it here. The policy text only
     * reaches the non-cancelled branch of initRouter.
     */
    public static Intent getNewIntent(WeakReference<Context> mContextWeakRefrence, BookingData bookingData, String transactionId, String cancellationPolicyText, boolean isCancel) {
        Intent intent = new Intent(mContextWeakRefrence.get(), BookingCancelActivity.class);
        // The message is stored in serialized form so it fits in the Intent. initRouter rebuilds
        // it with BookingData.parseFrom.
        intent.putExtra(ARG_BOOKING_DATA, bookingData.toByteArray());
        intent.putExtra(ARG_IS_CANCEL, isCancel);
        intent.putExtra(ARG_TRANSACTION_ID, transactionId);
        intent.putExtra(ARG_CANCEL_POLICY_TEXT, cancellationPolicyText);
        return intent;
    }

    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        ViewGroup container = findViewById(R.id.o);
        bookingCancelRouter = Conductor.attachRouter(activity, container, savedInstanceState);
    }

    private void initRouter() {
        // The controller is pushed only when bookingCancelRouter.hasRootController() returns false, so the flow's
        // start depends on that check.
        if (!bookingCancelRouter.hasRootController()) {
            BookingData bookingData = null;
            byte[] bookingByteArray = getIntent().getByteArrayExtra(ARG_BOOKING_DATA);
            try {
                // If the booking bytes are missing, no root controller is set and the container
                // stays empty.
                if (bookingByteArray != null) {
                    bookingData = BookingData.parseFrom(bookingByteArray);
                    // A missing flag reads as false, so the default path is
                    // BookingCancellationController, which gets the transaction id and the policy
                    // text. The summary controller gets only the booking and the transaction id.
                    if (getIntent().getBooleanExtra(ARG_IS_CANCEL, false)) {
                        bookingCancelRouter.setRoot(RouterTransaction.with(BookingCancelledSummaryController.getInstance(bookingData, getIntent().getStringExtra(ARG_TRANSACTION_ID))));
                    } else {
                        bookingCancelRouter.setRoot(RouterTransaction.with(BookingCancellationController.getInstance(bookingData, getIntent().getStringExtra(ARG_TRANSACTION_ID), getIntent().getStringExtra(ARG_CANCEL_POLICY_TEXT))));
                    }
                }
            } catch (InvalidProtocolBufferException ignore) {
                // unreadable booking data: no controller is shown
            }
        }
    }

    @Override
    public void onBackPressed() {
        // handleBack returns false when the router has nothing left to pop, and only then does the
        // activity's default back behaviour run.
        if (!bookingCancelRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * A caller that checks only for RESULT_OK, as BookingDetailsActivity.onActivityResult does,
     * treats this as success whatever the request code was.
     */
    public void finishWithResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}

/*
 * Shows a cart review for one CartReviewResponse through a Conductor router whose only root is a
 * tagged HotelCartReviewController. getIntent serializes the protobuf response and stores a
 * partner URL. initView parses the response back and builds the controller with that URL. The back
 * button is first offered to the controller via managedPressBack and then to the router.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.common.proto.messages.CartReviewResponse;
import com.example.hotels.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController;
import com.ralnotec.sdk.base.BaseActivity;

import java.lang.ref.WeakReference;

public class HotelCartReviewActivity extends BaseActivity {

    private static final String ARG_BOOKING_RESPONSE = "arg_booking";
    private static final String TAG = HotelsSummaryActivity.class.getSimpleName();
    /**
     * This key holds the same string as ARG_PARTNER_URL, so the value that getIntent stores under
     * this name is the one initView reads through ARG_PARTNER_URL.
     */
    private static final String ARG_BOOKING_REQUEST = "arg_partner_url";
    private static final String ARG_PARTNER_URL = "arg_partner_url";
    /**
     * The tag is used by onBackPressed to find the controller again.
     */
    private static final String PREVIEW_TAG = "preview_route";
    private Router cartPreviewRouter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        attachRouter(HotelCartReviewActivity.this, savedInstanceState);
        // Nothing is pushed unless cartPreviewRouter.hasRootController() is false and the screen has a launch
        // Intent.
        if (!cartPreviewRouter.hasRootController() && getIntent() != null) {
            try {
                // The response bytes are parsed here. A parse error leaves the screen empty, as
                // the catch below shows.
                HotelCartReviewController cartReviewController = HotelCartReviewController.getInstance(CartReviewResponse.parseFrom(getIntent().getByteArrayExtra(ARG_BOOKING_RESPONSE)), getIntent().getStringExtra(ARG_PARTNER_URL));
                cartPreviewRouter.setRoot(RouterTransaction.with(cartReviewController).tag(PREVIEW_TAG));
            } catch (InvalidProtocolBufferException e) {
                // unreadable cart data: no controller is shown
            }
        }
    }

    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        ViewGroup container = findViewById(R.id.q);
        // Passing null instead of the saved state means Conductor restores nothing. After
        // recreation hasRootController is false, and a fresh controller is built from the Intent.
        cartPreviewRouter = Conductor.attachRouter(activity, container, null);
    }

    /**
     * cartReviewResponse must not be null, because toByteArray is called on it.
     */
    public static Intent getIntent(WeakReference<Context> mContextWeakRefrence, CartReviewResponse cartReviewResponse, String partnerUrl) {
        Intent intent = new Intent(mContextWeakRefrence.get(), HotelCartReviewActivity.class);
        intent.putExtra(ARG_BOOKING_RESPONSE, cartReviewResponse.toByteArray());
        intent.putExtra(ARG_BOOKING_REQUEST, partnerUrl);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back is handled only when the tagged controller exists and managedPressBack() returns
        // true. With no controller the activity handles back; otherwise the press is consumed here.
        HotelCartReviewController controller = (HotelCartReviewController) cartPreviewRouter.getControllerWithTag(PREVIEW_TAG);
        if (controller == null) {
            super.onBackPressed();
        } else if (controller.managedPressBack()){
            if (!cartPreviewRouter.handleBack()) {
                super.onBackPressed();
            }
        }
    }
}

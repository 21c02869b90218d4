/*
 * Shows the details of one hotel order in a Conductor router, with a HotelBookingDetailsController
 * as the tagged root. getNewIntent packs the order id and a numeric booking type, and initRouter
 * reads them back when no controller has been restored. Back presses go to the router first. Any
 * RESULT_OK that comes back from a started activity is passed on to this screen's own caller, and
 * then this screen closes.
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
import com.ralnotec.hotels.controller.booking.detail.HotelBookingDetailsController;
import com.ralnotec.hotels.deeplink.HotelDeepLink;
import com.ralnotec.sdk.base.BaseActivity;

import java.lang.ref.WeakReference;

@HotelDeepLink("/bookingDetails")
public class BookingDetailsActivity extends BaseActivity {

    private static final String ARG_ORDER_ID = "order_id";
    private static final String ARG_BOOKING_TYPE = "booking_type";
    private static final String TAG = HotelListingActivity.class.getSimpleName();
    private static final String BOOKING_DETAIL_TAG = "booking_details_route";
    private Router bookingDetailsRouter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);
        attachRouter(BookingDetailsActivity.this, savedInstanceState);
        initRouter();
    }

    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        ViewGroup container = findViewById(R.id.p);
        bookingDetailsRouter = Conductor.attachRouter(activity, container, savedInstanceState);
    }

    public static Intent getNewIntent(WeakReference<Context> mContextWeakRefrence, String orderId, int bookingType) {
        Intent intent = new Intent(mContextWeakRefrence.get(), BookingDetailsActivity.class);
        intent.putExtra(ARG_ORDER_ID, orderId);
        intent.putExtra(ARG_BOOKING_TYPE, bookingType);
        return intent;
    }

    private void initRouter() {
        if (!bookingDetailsRouter.hasRootController()) {
            // The launch Intent must carry extras, as getNewIntent provides. If the booking type
            // is absent it reads as 0.
            String orderId = getIntent().getExtras().getString(ARG_ORDER_ID);
            int bookingType = getIntent().getExtras().getInt(ARG_BOOKING_TYPE);
            // The tag names the root controller so it can be looked up in the router later.
            bookingDetailsRouter.setRoot(RouterTransaction.with(HotelBookingDetailsController.getInstance(orderId, bookingType)).tag(BOOKING_DETAIL_TAG));
        }
    }

    @Override
    public void onBackPressed() {
        if (!bookingDetailsRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears the partner-menu flag and then leaves menu creation to BaseActivity.
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every RESULT_OK, whatever the request code, makes this screen report RESULT_OK and
        // finish as well, so success passes back up the chain. Other result codes are ignored, and
        // the base method is not called.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}

/*
 * Shows flight search results. The activity hides its action bar, attaches a Conductor router to
 * the listing container and installs FlightListingController as the root. The back key is passed
 * to the router first.
 */
package com.ralnotec.flights.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.flights.R;
import com.ralnotec.flights.view.controller.flightlisting.FlightListingController;
import com.ralnotec.sdk.base.BaseActivity;

public class FlightListingActivity extends BaseActivity {
    /**
     * Tag for the root transaction, set from the controller's class name.
     */
    private String FLIGHT_LISTING_CONTROLLER = FlightListingController.class.getName();
    private Router router;


    public FlightListingActivity() {

    }

    private void goToFlightListingController(Router router) {
        if(!router.hasRootController()) {
            // The whole intent extras bundle goes to the controller, including the
            // "search_request_data" model put there by the landing screen.
            FlightListingController controller = new FlightListingController(getIntent().getExtras());
            RouterTransaction       transaction = RouterTransaction.with(controller);
            transaction.tag(FLIGHT_LISTING_CONTROLLER);
            router.setRoot(transaction);
        }
    }

    private void hideActionbar() {
        if(getSupportActionBar() != null) getSupportActionBar().hide();
    }

    @Override
    public void onBackPressed() {
        // The router is consulted first; the activity's own back handling runs only when
        // router.handleBack() returns false.
        if(!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_flight_listing_activity);
        hideActionbar();
        // Attached with null saved state, so the router starts empty and the root is always added
        // in goToFlightListingController.
        router = Conductor.attachRouter(this, findViewById(R.id.listing_container), null);
        goToFlightListingController(router);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

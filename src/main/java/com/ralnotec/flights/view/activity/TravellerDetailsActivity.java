/*
 * Hosts the traveller details screen in a Conductor router attached to the activity's flight
 * details container. The router's root controller gets the flight details bytes from the launching
 * intent. Back presses go to the router first, so controllers pushed on it pop before the activity
 * itself closes.
 */
package com.ralnotec.flights.view.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuActivityFlightsDetailsBinding;
import com.ralnotec.flights.view.controller.travallerdetail.TravellerDetailController;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;

/**
 * Hosts TravellerDetailController, handing it the "flight_details" extra (FlightDetails bytes).
 */
public class TravellerDetailsActivity extends BaseActivity implements ActionBarProvider {

    public static final String TAG = TravellerDetailsActivity.class.getName();
    private Router travellerDetailsRouter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NuActivityFlightsDetailsBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.nu_activity_flights_details, null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.flightDetailsToolbarLayout.toolbar);

        // attachRouter restores the router's backstack from savedInstanceState, so after
        // recreation a root already exists and is kept rather than replaced.
        travellerDetailsRouter = Conductor.attachRouter(this, binding.flightDetailsContainer, savedInstanceState);
        if (!travellerDetailsRouter.hasRootController()) {
            Bundle bundle = new Bundle();
            // The bytes pass through unchanged; an intent without the extra leaves a null array
            // under the key.
            bundle.putByteArray("flight_details", getIntent().getByteArrayExtra("flight_details"));
            travellerDetailsRouter.setRoot(RouterTransaction.with(new TravellerDetailController(bundle)).tag(TAG));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The partner menu is switched off before the base class builds the options menu.
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        if (!travellerDetailsRouter.handleBack()) {
            super.onBackPressed();
        }
    }
}

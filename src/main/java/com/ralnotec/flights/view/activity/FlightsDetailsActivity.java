/*
 * Shows details for one flight. The activity inflates a data-bound layout, uses its toolbar as the
 * action bar and attaches a Conductor router with the saved state. On start it installs
 * FlightDetailsController from intent extras if the router has no root yet. The back key goes to
 * the router first.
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
import com.ralnotec.flights.view.controller.flightdetails.FlightDetailsController;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;

public class FlightsDetailsActivity extends BaseActivity implements ActionBarProvider
{
    private  NuActivityFlightsDetailsBinding nuActivityFlightsDetailsBinding;
    private Router flightDetailsRouter;

    public static final String TAG = FlightsDetailsActivity.class.getName();

    public FlightsDetailsActivity()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        nuActivityFlightsDetailsBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.nu_activity_flights_details, null, false);
        setContentView(nuActivityFlightsDetailsBinding.getRoot());
        setSupportActionBar(nuActivityFlightsDetailsBinding.flightDetailsToolbarLayout.toolbar);

        // Unlike the landing screen, saved state is passed here, so after recreation the router
        // can come back with its root already present.
        flightDetailsRouter = Conductor.attachRouter(this, nuActivityFlightsDetailsBinding.flightDetailsContainer, savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        launchFlightsDetailsController();
    }

    public Router getRouter()
    {
        return flightDetailsRouter;
    }

    private void launchFlightsDetailsController()
    {
        // onStart runs on every return to the screen, so this check keeps a second details
        // controller from being added.
        if (!flightDetailsRouter.hasRootController())
        {
            Bundle bundle = new Bundle();
            bundle.putString("base_url", getIntent().getStringExtra("base_url"));
            // getExtras() is dereferenced directly, so this activity must be started with extras.
            // The request parcel is renamed from "flight_detail_request_data" to
            // "flight_detail_request".
            bundle.putParcelable("flight_detail_request",
                    getIntent().getExtras().getParcelable("flight_detail_request_data"));
            // Bundle.getBoolean gives false when the key is absent, so the flight is treated as
            // domestic unless the caller sets the flag.
            bundle.putBoolean("is_international",
                    getIntent().getExtras().getBoolean("is_international"));
            FlightDetailsController controller = new FlightDetailsController(bundle);
            flightDetailsRouter.setRoot(RouterTransaction.with(controller).tag(TAG));
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu pMenu)
    {
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(pMenu);
    }

    @Override
    public void onBackPressed()
    {
        // The router gets the first chance at back; the activity pops only when router.handleBack() returns
        // false.
        if (!flightDetailsRouter.handleBack()) {
            super.onBackPressed();
        }
    }
}

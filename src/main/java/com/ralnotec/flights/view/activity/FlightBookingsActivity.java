/*
 * Hosts the flight bookings screen. onCreate reads an optional tab index from the launch extras,
 * inflates a layout with a toolbar and a container, attaches a Conductor router to that container
 * and installs a BookingsHomeController as the router's root. That controller gets the full launch
 * extras plus the tab index. When an OrderUpdateEvent asking for a data update arrives, the
 * current root controller is looked up by tag, popped and replaced by a new one so the bookings
 * reload. Toolbar navigation clicks act like the back button.
 */
package com.ralnotec.flights.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuActivityFlightBookingsBinding;
import com.ralnotec.flights.view.controller.flightbookings.BookingsHomeController;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.eventbus.OrderUpdateEvent;
import com.ralnotec.sdk.utilities.Logger;

import org.greenrobot.eventbus.Subscribe;

public class FlightBookingsActivity extends BaseActivity implements ActionBarProvider {

    private static final String TAG = FlightBookingsActivity.class.getName();

    /**
     * Used both when the root transaction is created and when the event handler looks the
     * controller up, so the two must keep matching.
     */
    private static final String FLIGHT_BOOKINGS_CONTROLLER = BookingsHomeController.class.getSimpleName();

    private Router router;

    /**
     * Stays -1 when the extras carry no "tab_to_Show" entry, and is handed to the controller
     * unchanged.
     */
    private int tabToBeShown = -1;

    private BookingsHomeController bookingsHomeController;

    private NuActivityFlightBookingsBinding nuActivityFlightBookingsBinding;

    private void extractBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("tab_to_Show")) {
            tabToBeShown = bundle.getInt("tab_to_Show");
        }

    }


    private void handleNavigationClick(View view) {
        super.onBackPressed();
    }

    /**
     * A new controller is always built and stored in the field, but it is only installed when the
     * router has no root yet; otherwise the existing root stays on screen.
     */
    private void goToFlightBookingsController(Router router) {
        bookingsHomeController = new BookingsHomeController(getIntent().getExtras());
        bookingsHomeController.setTabToShow(tabToBeShown);
        if (!router.hasRootController()) {
            RouterTransaction transaction = RouterTransaction.with(bookingsHomeController);
            transaction.tag(FLIGHT_BOOKINGS_CONTROLLER);
            router.setRoot(transaction);
        }
    }


    private void initToolBar() {
        nuActivityFlightBookingsBinding.nuToolbar.toolbar.setTitle(R.string.nu_flight_bookings_title);
    }

    @Subscribe
    public void handleTicketCancelInMyBooking(OrderUpdateEvent updateDataEvent) {
        // Ignores events without the update flag and any event that arrives before onCreate has
        // attached the router.
        if (updateDataEvent.shouldUpdateData && router != null) {
            Logger.log("FLIGHT_BOOKING_ID", "received TicketCanceled event");
            bookingsHomeController = (BookingsHomeController) router.getControllerWithTag(FLIGHT_BOOKINGS_CONTROLLER);
            if (bookingsHomeController != null)
                router.popController(bookingsHomeController);
            goToFlightBookingsController(router);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        extractBundle(bundle);
        nuActivityFlightBookingsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.nu_activity_flight_bookings, null, false);
        setContentView(nuActivityFlightBookingsBinding.getRoot());
        initToolBar();
        setListener();
        router = Conductor.attachRouter(this, nuActivityFlightBookingsBinding.bookingsPagerContainer, null);
        goToFlightBookingsController(router);
    }

    public void setListener() {
        nuActivityFlightBookingsBinding.nuToolbar.toolbar.setNavigationOnClickListener(this::handleNavigationClick);
    }
}

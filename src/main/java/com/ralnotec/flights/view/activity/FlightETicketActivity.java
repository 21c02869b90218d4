/*
 * Shows a flight e-ticket, opened either through start with an int booking id or through the
 * "/ticket" deep link. onCreate inflates the layout, sets the toolbar title, attaches a Conductor
 * router to the container and installs an ETicketController built from the launch extras as its
 * root. Deep links carry the booking id as a string, so it is converted to an int first. An
 * OrderUpdateEvent asking for an update pops and rebuilds the controller so the ticket reloads.
 */
package com.ralnotec.flights.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuActivityFlightsBinding;
import com.ralnotec.flights.deeplink.FlightsDeepLink;
import com.ralnotec.flights.view.controller.eticket.ETicketController;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.eventbus.OrderUpdateEvent;
import com.ralnotec.sdk.utilities.BundleBuilder;
import com.ralnotec.sdk.utilities.Logger;

import org.greenrobot.eventbus.Subscribe;

@FlightsDeepLink("/ticket")
public class FlightETicketActivity extends BaseActivity implements ActionBarProvider {
    public static final String FLIGHT_BOOKING_ID = "booking_id";
    /**
     * Tag for the root transaction and for the lookup in the event handler; it is taken from the
     * activity's class name, not the controller's.
     */
    private static final String FLIGHT_E_TICKET_CONTROLLER = FlightETicketActivity.class.getSimpleName();
    public Router router;
    public ETicketController bookingsHomeController;

    /**
     * A new controller is always stored in the field but is only installed when the router has no
     * root yet.
     */
    private void goToFlightBookingsController(Router router) {
        bookingsHomeController = new ETicketController(getIntent().getExtras());
        if (!router.hasRootController()) {
            RouterTransaction transaction = RouterTransaction.with(bookingsHomeController);
            transaction.tag(FLIGHT_E_TICKET_CONTROLLER);
            router.setRoot(transaction);
        }
    }

    public static void start(Context context, int bookingId) {
        final Intent intent = new Intent(context, FlightETicketActivity.class);
        Bundle bundle = new BundleBuilder(new Bundle())
                .putInt(FLIGHT_BOOKING_ID, bookingId)
                .build();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Subscribe
    public void handleTicketCancelInETicket(OrderUpdateEvent updateDataEvent) {
        if (updateDataEvent.shouldUpdateData && router != null) {
            Logger.log("FLIGHT_BOOKING_ID", "received TicketCanceled event");
            bookingsHomeController = (ETicketController) router.getControllerWithTag(FLIGHT_E_TICKET_CONTROLLER);
            if (bookingsHomeController != null)
                router.popController(bookingsHomeController);
            goToFlightBookingsController(router);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NuActivityFlightsBinding nuActivityFlightsBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.nu_activity_flights, null, false);
        setContentView(nuActivityFlightsBinding.getRoot());
        initializeToolbar(getString(R.string.nu_e_ticket_title), nuActivityFlightsBinding.nuToolbar.toolbar.getId());
        router = Conductor.attachRouter(this, nuActivityFlightsBinding.bookingsPagerContainer, null);
        Intent intent = getIntent();
        // For deep links a string id such as "1024" is replaced by the int 1024 under the same
        // key. This must happen before the controller is built, because the controller reads
        // getIntent().getExtras(). A non-numeric id makes Integer.parseInt throw
        // NumberFormatException.
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            if (intent.getExtras().getString(FLIGHT_BOOKING_ID) != null) {
                String id = intent.getExtras().getString(FLIGHT_BOOKING_ID);
                Bundle bundle = new BundleBuilder(new Bundle())
                        .putInt(FLIGHT_BOOKING_ID, Integer.parseInt(id))
                        .build();
                intent.putExtras(bundle);
            }
        }
        goToFlightBookingsController(router);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }
}

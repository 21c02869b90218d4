/*
 * Shows the flight legs of one direction of an e-ticket and opens a baggage-and-cancellation
 * policy sheet on tap. On view init it parses the FlightETicketResponse bytes from its args, takes
 * the base URL and picks the onward or return leg by trip type. It then binds the leg and ticket
 * and fills a horizontal list of legs, using the travellers and fully-cancelled flag from the
 * constructor. Finally it subscribes to clicks on the baggage row. That subscription lives in a
 * CompositeDisposable that is cleared on each view init and disposed in onDestroy.
 */
package com.ralnotec.flights.view.controller.eticket;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flight.v1.TicketFlightDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.ETicketFlightAdapter;
import com.ralnotec.flights.databinding.NuETicketFlightDetailsBinding;
import com.ralnotec.flights.view.fragment.FlightsBaggageNCancellationFragment;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.BaseDataBindingController;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ETicketFlightDetailsController extends BaseDataBindingController {

    public static final String KEY_FLIGHT_E_TICKET_DETAILS = "key_flight_e_ticket_detail";
    public static final String KEY_TRIP_TYPE = "trip_type";
    public static final String NON_CANCELLED_TRAVELLERS = "non_cancelled_travellers";
    /**
     * Copied from the response on each successful parse and passed to the leg adapter and the
     * policy sheet; it stays null until then.
     */
    public String baseUrl;
    private static final String TAG = ETicketFlightDetailsController.class.getSimpleName();
    /**
     * Holds the baggage-row click subscription so it can be cleared when the view is rebuilt and
     * disposed for good on destroy.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FlightETicketResponse flightETicketResponse;
    private NuETicketFlightDetailsBinding binding;
    private OneWayFlightDetails tripData;
    private TicketFlightDetails ticketFlightDetails;
    private String tripType;
    private List<FlightTraveller> nonCancelledTravellers;
    private static final String TAG_FRAGMENT_BAG_N_CANCEL = "baggageNCancellation";
    private boolean isFullyCancelled;

    public ETicketFlightDetailsController() {
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_e_ticket_flight_details;
    }


    @Override
    public void onControllerViewInitialized(ViewDataBinding viewDataBinding) {
        this.binding = (NuETicketFlightDetailsBinding) viewDataBinding;
        // Drops any click subscription from an earlier view before a new one is added below. This
        // clearing happens even when the args are missing or fail to parse.
        compositeDisposable.clear();

        byte[] flightTicketData = getArgs().getByteArray(KEY_FLIGHT_E_TICKET_DETAILS);
        // With no bytes or unparseable bytes the method returns here, so the view stays unbound
        // and no click subscription is added.
        if (flightTicketData == null)
            return;
        try {
            flightETicketResponse = FlightETicketResponse.parseFrom(flightTicketData);
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
            return;
        }
        tripType = getArgs().getString(KEY_TRIP_TYPE);
        ticketFlightDetails = flightETicketResponse.getFlightDetails();
        baseUrl = flightETicketResponse.getBaseUrl();
        // Same rule as the cancellation page: KEY_TRIP_TYPE must be present, only "ONWARD" selects
        // the onward leg, and any other value selects the return leg.
        if (tripType.equals("ONWARD"))
            tripData = flightETicketResponse.getFlightDetails().getOnwardFlightDetails();
        else
            tripData = flightETicketResponse.getFlightDetails().getReturnFlightDetails();

        binding.setFlightDetail(tripData);
        binding.setTicketDetails(flightETicketResponse);
        // The legs scroll sideways, and reverseLayout false keeps them in list order.
        binding.rvConnectingFlights.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ETicketFlightAdapter adapter = new ETicketFlightAdapter(tripData.getLegsList(), nonCancelledTravellers, isFullyCancelled,baseUrl);
        binding.rvConnectingFlights.setAdapter(adapter);
        binding.executePendingBindings();
        // Feeds the baggage row's clicks through RxViewUtil.click with an argument of 1000; each
        // click that gets through opens the policy sheet.
        compositeDisposable.add(RxViewUtil.click(binding.rlBaggageNPolicy, 1000)
                .subscribe(this::onBagNCancelClicked));
    }

    private void onBagNCancelClicked(Object o) throws Exception {
        openBagNCancelPolicyPage();
    }

    /**
     * Builds the sheet from the current leg data, the traveller count of the first leg as a string
     * (3 travellers gives "3") and the base URL. It needs at least one leg because getLegs(0) is
     * read directly. The fragment is added by tag with no container id, and only when the host is
     * an AppCompatActivity; otherwise the tap does nothing.
     */
    private void openBagNCancelPolicyPage() {

        FlightsBaggageNCancellationFragment flightsBaggageNCancellationFragment = FlightsBaggageNCancellationFragment.newInstance(tripData, String.valueOf(tripData.getLegs(0).getTravellersList().size()),baseUrl);
        if (getActivity() instanceof AppCompatActivity)
            ((AppCompatActivity) getActivity())
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(flightsBaggageNCancellationFragment, TAG_FRAGMENT_BAG_N_CANCEL)
                    .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing after super.onDestroy ends the click subscription, so no click reaches the
        // controller once it is destroyed.
        compositeDisposable.dispose();
    }

    /**
     * Keeps the traveller list and fully-cancelled flag only in fields and forwards them to the
     * leg adapter; they are not put into the args bundle.
     */
    public ETicketFlightDetailsController(Bundle bundle, List<FlightTraveller> nonCancelledTravellers, boolean isFullyCancelled) {
        super(bundle);
        this.nonCancelledTravellers = nonCancelledTravellers;
        this.isFullyCancelled = isFullyCancelled;
    }
}

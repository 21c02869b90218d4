/*
 * Shows the cancellation details for one direction of an e-ticket. It rebuilds a
 * FlightETicketResponse from protobuf bytes in its args and picks the onward or return leg by a
 * trip-type string. That leg is bound to the layout, and the cancelled travellers from the
 * two-argument constructor fill a vertical RecyclerView. The traveller list is kept only in a
 * field, not in the args bundle.
 */
package com.ralnotec.flights.view.controller.eticket;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.ETicketFlightCancellationAdapter;
import com.ralnotec.flights.databinding.NuETicketCancellationDetailsLayoutBinding;
import com.ralnotec.sdk.base.BaseDataBindingController;
import com.ralnotec.sdk.utilities.Logger;

import java.util.List;

public class ETicketFlightCancellationDetailsController extends BaseDataBindingController {


    /**
     * Holds the same string value as the key in ETicketFlightDetailsController, so one args bundle
     * can feed both pages.
     */
    public static final String KEY_FLIGHT_E_TICKET_DETAILS = "key_flight_e_ticket_detail";
    /**
     * The value "ONWARD" selects the onward leg and any other value selects the return leg.
     */
    public static final String KEY_TRIP_TYPE = "trip_type";
    private static final String TAG = ETicketFlightCancellationDetailsController.class.getName();
    private FlightETicketResponse flightETicketResponse;
    private NuETicketCancellationDetailsLayoutBinding binding;
    private OneWayFlightDetails tripData;
    private String tripType;
    private List<FlightTraveller> cancelledTravellers;

    /**
     * Leaves cancelledTravellers null, so that null is what the adapter receives.
     */
    public ETicketFlightCancellationDetailsController() {
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_e_ticket_cancellation_details_layout;
    }


    @Override
    public void onControllerViewInitialized(ViewDataBinding viewDataBinding) {
        this.binding = (NuETicketCancellationDetailsLayoutBinding) viewDataBinding;

        // The args must carry the serialized FlightETicketResponse bytes under
        // KEY_FLIGHT_E_TICKET_DETAILS; if they are missing or fail to parse, the view is left unbound.
        byte[] flightTicketData = getArgs().getByteArray(KEY_FLIGHT_E_TICKET_DETAILS);
        if (flightTicketData == null) {
            return;
        }
        try {
            flightETicketResponse = FlightETicketResponse.parseFrom(flightTicketData);
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
            return;
        }
        // KEY_TRIP_TYPE must be present because equals is called on it directly. Only the exact
        // string "ONWARD" picks the onward leg, and every other value, including "onward" in lower
        // case, falls to the return leg.
        tripType = getArgs().getString(KEY_TRIP_TYPE);
        if (tripType.equals("ONWARD"))
            tripData = flightETicketResponse.getFlightDetails().getOnwardFlightDetails();
        else
            tripData = flightETicketResponse.getFlightDetails().getReturnFlightDetails();

        binding.setFlightDetail(tripData);
        binding.rvCancelledTravellersDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Takes the traveller list handed to the two-argument constructor; it is never read from
        // the args.
        ETicketFlightCancellationAdapter travellerNameAdapter = new ETicketFlightCancellationAdapter(cancelledTravellers);
        binding.rvCancelledTravellersDetails.setAdapter(travellerNameAdapter);
        // Applies the flight-detail binding at once rather than on the next frame.
        binding.executePendingBindings();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Passes the bundle to the base controller as its args and keeps the traveller list only in
     * memory.
     */
    public ETicketFlightCancellationDetailsController(Bundle bundle, List<FlightTraveller> cancelledTravellers) {
        super(bundle);
        this.cancelledTravellers = cancelledTravellers;
    }


}

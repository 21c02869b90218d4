/*
 * Binds a listing card that shows an onward way, a return way and one fare for the pair.
 * populateData runs the base binding, marks the card selected, fills each way through showWay,
 * then writes the fare that cheapestFare returns. All data comes from the FlightListItemWrapper
 * passed in; the holder keeps only its five text views, looked up once in the constructor.
 */
package com.ralnotec.flights.viewholder;

import android.view.View;
import android.widget.TextView;

import com.ralnotec.flight.v1.ListingSegmentDetails;
import com.ralnotec.flight.v1.SegmentAirlineInfo;
import com.ralnotec.flight.v1.SegmentFareDetails;
import com.ralnotec.flights.R;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import io.reactivex.subjects.PublishSubject;

/**
 * A card of an international return listing: both ways of the trip and its cheapest fare.
 */
public class CombineViewHolder extends BaseFullViewHolder {
    private final TextView onwardAirlineTv;
    private final TextView onwardTimeTv;
    private final TextView returnAirlineTv;
    private final TextView returnTimeTv;
    private final TextView combineFareTv;

    public CombineViewHolder(View view, PublishSubject<Integer> itemClickSubject) {
        super(view, itemClickSubject);
        onwardAirlineTv = view.findViewById(R.id.onward_airline_tv);
        onwardTimeTv = view.findViewById(R.id.onward_time_tv);
        returnAirlineTv = view.findViewById(R.id.return_airline_tv);
        returnTimeTv = view.findViewById(R.id.return_time_tv);
        combineFareTv = view.findViewById(R.id.combine_fare_tv);
    }

    @Override
    public void populateData(FlightListItemWrapper flightListItemWrapper) {
        super.populateData(flightListItemWrapper);
        // Set on every bind, true or false, so a recycled card drops an earlier selection;
        // position 3 with selectedPos 3 is selected, position 4 is not.
        itemView.setSelected(flightListItemWrapper.position == flightListItemWrapper.selectedPos);
        showWay(flightListItemWrapper, flightListItemWrapper.currentFlightListItem.getOnwardSegmentDetails(), onwardAirlineTv, onwardTimeTv);
        showWay(flightListItemWrapper, flightListItemWrapper.currentFlightListItem.getReturnSegmentDetails(), returnAirlineTv, returnTimeTv);
        SegmentFareDetails fare = cheapestFare(flightListItemWrapper);
        // The currency symbol is joined straight to the formatted amount, with no space between.
        combineFareTv.setText(fare.getCurrencySymbol().concat(CommonUtil.getIndFormattedAmount(fare.getFare())));
    }

    private void showWay(FlightListItemWrapper flightListItemWrapper, ListingSegmentDetails way, TextView airlineTv, TextView timeTv) {
        // A code missing from iconMapping gives null, and the card then shows the
        // multiple-airlines text instead of a name.
        SegmentAirlineInfo airline = flightListItemWrapper.iconMapping.get(way.getAirlineCode());
        airlineTv.setText(airline != null ? airline.getAirlineName() : getContext().getString(R.string.nu_multiple_airlines));
        // Builds the depart and arrival text, two spaces, then duration with stops. Stops of "0"
        // show the non-stop text; any other value is parsed as an int that both picks the plural
        // form and fills it, so "2" gives quantity 2, and a non-numeric value throws
        // NumberFormatException.
        timeTv.setText(getContext().getString(R.string.nu_airline_time, way.getDepartTime(), way.getArrivalTime())
                .concat("  ").concat(getContext().getString(R.string.nu_airline_stops, way.getDuration(),
                        "0".equals(way.getStops()) ? getContext().getString(R.string.nu_non_stop)
                                : getContext().getResources().getQuantityString(R.plurals.nu_number_of_stops,
                                Integer.parseInt(way.getStops()), Integer.parseInt(way.getStops())))));
    }
}

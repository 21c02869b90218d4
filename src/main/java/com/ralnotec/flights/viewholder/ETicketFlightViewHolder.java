/*
 * Fills one leg card of an e-ticket from a list of legs. The adapter position is halved to find
 * the leg. Each bind writes airports, airline, flight number, terminals, duration, times and
 * dates, loads the airline icon when a URL can be built, and attaches a fresh travellers list made
 * from the non-cancelled travellers given to the constructor.
 */
package com.ralnotec.flights.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.Leg;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightETicketTravellersAdapter;
import com.ralnotec.flights.databinding.NuItemETicketFlightDetailsBinding;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;

/**
 * One leg of the e-ticket: airline, both ends with time, date and terminal, and the travellers
 * who still fly it. Legs sit at the even positions, separators between them.
 */
public class ETicketFlightViewHolder extends BaseTicketViewHolder {

    private final NuItemETicketFlightDetailsBinding binding;
    /**
     * The same travellers are listed under every leg this holder binds.
     */
    private final List<FlightTraveller> nonCancelledTravellers;
    private final String baseUrl;

    public ETicketFlightViewHolder(NuItemETicketFlightDetailsBinding binding, List<FlightTraveller> nonCancelledTravellers,
                                   String baseUrl, boolean isFullyCancelled) {
        super(binding.getRoot());
        this.binding = binding;
        this.nonCancelledTravellers = nonCancelledTravellers;
        this.baseUrl = baseUrl;
    }

    @Override
    public void populateData(List<Leg> legs, int position) {
        // Integer division maps positions to legs: position 0 gives leg 0, 2 gives leg 1 and 4
        // gives leg 2, while 5 would also give leg 2.
        Leg leg = legs.get(position / 2);
        Context context = itemView.getContext();
        ViewUtils.setText(binding.tvSrcAirportCode, leg.getSrcAirport().getIataCode());
        ViewUtils.setText(binding.tvSrcAirportName, leg.getSrcAirport().getName());
        ViewUtils.setText(binding.tvDesAirportCode, leg.getDesAirport().getIataCode());
        ViewUtils.setText(binding.tvDesAirportName, leg.getDesAirport().getName());
        // The icon URL is baseUrl, the icon path, the screen density name and ".png"; with no
        // baseUrl or an empty icon path nothing is loaded.
        if (baseUrl != null && !leg.getAirline().getIconUrl().isEmpty()) {
            Glide.with(context).load(baseUrl.concat(leg.getAirline().getIconUrl())
                    .concat(AndroidUtilities.getDensityName(context)).concat(".png")).into(binding.ivAirlineIcon);
        }
        ViewUtils.setText(binding.tvAirlineName, leg.getAirline().getName());
        ViewUtils.setText(binding.tvAirlineCode, leg.getFlightNo());
        // Both terminals share the localized label with " - " appended before the terminal value.
        String terminal = context.getString(R.string.nu_terminal).concat(" - ");
        ViewUtils.setText(binding.tvSrcTerminal, terminal.concat(leg.getDepartTerminal()));
        ViewUtils.setText(binding.tvDesTerminal, terminal.concat(leg.getArrivalTerminal()));
        ViewUtils.setText(binding.tvFlightDuration, leg.getDuration());
        ViewUtils.setText(binding.tvSrcTime, leg.getDepartTime());
        ViewUtils.setText(binding.tvDesTime, leg.getArrivalTime());
        // Leg dates come in seconds; multiplying by 1000L turns them into milliseconds in long
        // arithmetic before formatting as weekday, day and short month.
        ViewUtils.setText(binding.tvSrcDate, FlightCalenderUtil.timeInMillisToFormattedDate(leg.getDepartDate() * 1000L, "EEE, dd MMM"));
        ViewUtils.setText(binding.tvDesDate, FlightCalenderUtil.timeInMillisToFormattedDate(leg.getArrivalDate() * 1000L, "EEE, dd MMM"));
        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // view held.
        binding.rvTravellers.setLayoutManager(new LinearLayoutManager(context));
        binding.rvTravellers.setAdapter(new FlightETicketTravellersAdapter(nonCancelledTravellers));
    }
}

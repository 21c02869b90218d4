/*
 * Shows one cancelled traveller's name in a data-binding row: bind writes it through
 * ViewUtils.setText, and the binding stays public for callers that need the row's other views.
 */
package com.ralnotec.flights.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flights.databinding.NuItemETicketCancellationTravellerDetailsBinding;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

/** A cancelled traveller on the e-ticket. */
public class ETicketFlightCancellationViewHolder extends RecyclerView.ViewHolder {

    public final NuItemETicketCancellationTravellerDetailsBinding binding;

    public ETicketFlightCancellationViewHolder(NuItemETicketCancellationTravellerDetailsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(FlightTraveller traveller) {
        ViewUtils.setText(binding.tvTravellerName, traveller.getName());
    }
}

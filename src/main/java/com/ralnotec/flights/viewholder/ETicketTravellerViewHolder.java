/*
 * Shows one traveller of an e-ticket leg: populateData writes the name and passenger type through
 * ViewUtils.setText into the data-binding row held since construction.
 */
package com.ralnotec.flights.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flights.databinding.NuItemETicketTravellerLayoutBinding;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

/** A traveller of an e-ticket leg: name and passenger type. */
public class ETicketTravellerViewHolder extends RecyclerView.ViewHolder {

    private final NuItemETicketTravellerLayoutBinding binding;

    public ETicketTravellerViewHolder(NuItemETicketTravellerLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Both fields are written on every call, so a recycled row shows only the new traveller.
     */
    public void populateData(FlightTraveller traveller) {
        ViewUtils.setText(binding.tvTravellerName, traveller.getName());
        ViewUtils.setText(binding.tvTravellerType, traveller.getPassengerType());
    }
}

/*
 * Shows one passenger of a booking: bind copies the name and passenger type from PassengerDetails
 * straight into the two text views of its data-binding row, overwriting what a recycled row held.
 */
package com.ralnotec.flights.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.PassengerDetails;
import com.ralnotec.flights.databinding.NuFlightItemPassengerDetailBinding;

/** A passenger of a booking: name and passenger type. */
public class PassengerDetailViewHolder extends RecyclerView.ViewHolder {

    private final NuFlightItemPassengerDetailBinding binding;

    public PassengerDetailViewHolder(NuFlightItemPassengerDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(PassengerDetails passengerDetails) {
        binding.tvPassengerName.setText(passengerDetails.getName());
        binding.tvPassengerType.setText(passengerDetails.getPaxType());
    }
}

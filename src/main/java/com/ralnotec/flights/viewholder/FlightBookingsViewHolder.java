package com.ralnotec.flights.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightBookingDetails;
import com.ralnotec.flights.databinding.NuItemFlightBookingsBinding;

/**
 * A booking card of my bookings: date, route and travel dates, bound from the booking.
 */
public class FlightBookingsViewHolder extends RecyclerView.ViewHolder {
    private final NuItemFlightBookingsBinding binding;

    public FlightBookingsViewHolder(NuItemFlightBookingsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(FlightBookingDetails flightBookingDetails) {
        binding.setFlightBookingDetails(flightBookingDetails);
        binding.executePendingBindings();
    }
}

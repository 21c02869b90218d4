/*
 * Wraps a baggage-info row binding and hands it one baggage policy through data binding.
 */
package com.ralnotec.flights.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.Policy;
import com.ralnotec.flights.databinding.NuItemFlightsBaggageInfoBinding;

public class FlightsTravellerBaggageViewHolder extends RecyclerView.ViewHolder {

    public NuItemFlightsBaggageInfoBinding baggageInfoBinding;

    public FlightsTravellerBaggageViewHolder(NuItemFlightsBaggageInfoBinding baggageInfoBinding) {
        super(baggageInfoBinding.getRoot());
        this.baggageInfoBinding = baggageInfoBinding;
    }

    /**
     * No pending bindings are executed here, so the policy reaches the views on the next binding
     * pass.
     */
    public void bindData(Policy policy) {
        baggageInfoBinding.setPolicy(policy);
    }
}

/*
 * Lists cancelled travellers, one row each, and each row's separator view is hidden on the first
 * row only.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flights.databinding.NuItemETicketCancellationTravellerDetailsBinding;
import com.ralnotec.flights.viewholder.ETicketFlightCancellationViewHolder;

import java.util.List;

public class ETicketFlightCancellationAdapter extends RecyclerView.Adapter<ETicketFlightCancellationViewHolder> {

    private List<FlightTraveller> cancelledTravellers;
    /**
     * Holds the binding of the most recently created holder; each onCreateViewHolder call
     * overwrites it, while binding goes through the holder's own binding.
     */
    private NuItemETicketCancellationTravellerDetailsBinding binding;

    public ETicketFlightCancellationAdapter(List<FlightTraveller> cancelledTravellers) {
        this.cancelledTravellers = cancelledTravellers;
    }

    @Override
    public int getItemCount() {
        return cancelledTravellers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ETicketFlightCancellationViewHolder holder, int position) {
        // At position 0 the row's separator is hidden. Other positions show it.
        if (position == 0) {
            holder.binding.separatorView.setVisibility(View.GONE);
        } else {
            // This is set explicitly because holders are recycled, and a holder last bound at
            // position 0 would otherwise keep its separator hidden at a later position.
            holder.binding.separatorView.setVisibility(View.VISIBLE);
        }
        holder.bind(cancelledTravellers.get(position));
    }

    @NonNull
    @Override
    public ETicketFlightCancellationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated without a parent, so the item root's layout attributes are not
        // resolved against the RecyclerView.
        binding = NuItemETicketCancellationTravellerDetailsBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ETicketFlightCancellationViewHolder(binding);   }
}

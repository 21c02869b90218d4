/*
 * Shows fare detail rows in a RecyclerView, one per CardAttribute, each drawn by a
 * FareDetailsViewHolder that also receives its row position. The adapter keeps its own list, which
 * callers refill through updateAdapter.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.CardAttribute;
import com.ralnotec.flights.databinding.NuFlightFareDetailsItemsBinding;
import com.ralnotec.flights.viewholder.FareDetailsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlightsFareDetailsAdapter extends RecyclerView.Adapter<FareDetailsViewHolder> {

    private List<CardAttribute> cardAttributes = new ArrayList<>();

    @Override
    public int getItemCount() {
        return cardAttributes.size();
    }


    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list do not
     * reach the rows. The argument must not be null, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void updateAdapter(List<CardAttribute> cardAttributes) {
        this.cardAttributes.clear();
        this.cardAttributes.addAll(cardAttributes);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FareDetailsViewHolder holder, int position) {
        holder.bindData(cardAttributes.get(position),position);
    }

    @NonNull
    @Override
    public FareDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attach set to false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        NuFlightFareDetailsItemsBinding binding = NuFlightFareDetailsItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FareDetailsViewHolder(binding);
    }
}

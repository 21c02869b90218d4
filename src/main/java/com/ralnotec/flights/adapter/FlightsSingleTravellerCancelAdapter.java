/*
 * Shows cancellation charges as rows, each with a title and a nested RecyclerView listing that
 * entry's time-based charges. The outer adapter keeps the caller's list as given. Each ViewHolder
 * builds its own nested FlightChargesBasedOnTimeAdapter when it is bound.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.ChargesBasedOnTime;
import com.ralnotec.flights.databinding.NuItemFlightsCancelationChargesBinding;

import java.util.List;

public class FlightsSingleTravellerCancelAdapter extends RecyclerView.Adapter<FlightsSingleTravellerCancelAdapter.ViewHolder> {

    private List<ChargesBasedOnTime> chargesBasedOnTime;

    public FlightsSingleTravellerCancelAdapter(List<ChargesBasedOnTime> chargesBasedOnTime) {
        this.chargesBasedOnTime = chargesBasedOnTime;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return chargesBasedOnTime != null ? chargesBasedOnTime.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(chargesBasedOnTime.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root does not take layout params from the
        // RecyclerView.
        NuItemFlightsCancelationChargesBinding binding = NuItemFlightsCancelationChargesBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids follow the position rather than the charge
        // entry.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public NuItemFlightsCancelationChargesBinding binding;
        public FlightChargesBasedOnTimeAdapter adapter;

        public ViewHolder(NuItemFlightsCancelationChargesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(ChargesBasedOnTime chargesBasedOnTime) {
            binding.setCharges(chargesBasedOnTime.getTitle());
            // Each bind replaces the nested adapter and layout manager, so a recycled row shows
            // only the new entry's time charges.
            adapter = new FlightChargesBasedOnTimeAdapter();
            adapter.updateAdapter(chargesBasedOnTime.getTimeChargesList());
            binding.chargesBasedOnTimeRv.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.chargesBasedOnTimeRv.setAdapter(adapter);
            // Applies the title binding now rather than on the next frame, so the row is laid out
            // with the current data.
            binding.executePendingBindings();
        }
    }
}

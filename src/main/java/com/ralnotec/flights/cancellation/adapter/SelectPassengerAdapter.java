/*
 * Backs the passenger checklist for one journey type. Each checkbox comes from an adapter-wide
 * select-all flag or from the view model's onward or return passenger collection, picked by
 * whether journeyType equals "Return". selectAll and unSelectAll change the flag and rebind every
 * row; updateAdapter replaces the passenger list. Each holder passes the journey type, the view
 * model and its passenger to the layout binding.
 */
package com.ralnotec.flights.cancellation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel;
import com.ralnotec.flights.databinding.NuFcRecyclerviewPassengerItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists travellers for cancellation with a checkbox each; a checkbox is checked when the select-all
 * flag is set or the view model holds its traveller for this journey.
 */
public class SelectPassengerAdapter extends RecyclerView.Adapter<SelectPassengerAdapter.ViewHolder> {

    /**
     * While true, every row shows checked whatever the view model holds; after unSelectAll, rows
     * again follow the view model's collections.
     */
    private boolean isSelectedAll;
    private SelectPassengerCancelViewModel viewModel;
    /**
     * Compared exactly with "Return"; any other value, including null, makes rows use
     * onwardPassengers.
     */
    private String journeyType;
    private List<FlightTraveller> passengerList;

    public SelectPassengerAdapter(SelectPassengerCancelViewModel viewModel, String journeyType) {
        this.viewModel = viewModel;
        this.journeyType = journeyType;
        this.passengerList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return passengerList.size();
    }

    public void selectAll() {
        isSelectedAll = true;
        this.notifyDataSetChanged();
    }

    public void unSelectAll() {
        isSelectedAll = false;
        this.notifyDataSetChanged();
    }

    public void updateAdapter(List<FlightTraveller> passengers) {
        passengerList.clear();
        // Copies the passengers after clearing, so an update replaces the rows and later changes
        // to the caller's list do not show.
        passengerList.addAll(passengers);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(passengerList.get(position));
        // Applied after bind on every bind, so a reused or rebound row shows the select-all flag or
        // the view model's selection for this journey, not the state it had before.
        holder.binding.passengerCheckbox.setChecked(isSelectedAll || ("Return".equals(journeyType)
                ? viewModel.returnPassengers : viewModel.onwardPassengers).contains(holder.passenger));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        NuFcRecyclerviewPassengerItemBinding mBinding = NuFcRecyclerviewPassengerItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

        // Every holder gets the same view model, which bind hands to the layout binding.
        return new ViewHolder(mBinding, viewModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private NuFcRecyclerviewPassengerItemBinding binding;
        public FlightTraveller passenger;
        private SelectPassengerCancelViewModel viewModel;

        public ViewHolder(NuFcRecyclerviewPassengerItemBinding binding, SelectPassengerCancelViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }

        public void bind(FlightTraveller passenger) {
            // Stored so onBindViewHolder can look this traveller up in the view model's collection
            // right after bind.
            this.passenger = passenger;
            // Set visible on every bind, so whatever visibility the reused row had before is
            // reset.
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.setJourneyType(journeyType);
            binding.setViewModel(viewModel);
            binding.setPassenger(passenger);
            binding.executePendingBindings();
        }
    }
}

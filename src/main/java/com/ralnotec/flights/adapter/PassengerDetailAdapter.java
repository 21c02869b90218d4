/*
 * Shows one PassengerDetailViewHolder row per PassengerDetails entry, with each row inflated from
 * the passenger detail item binding. The list is set at construction, and this class has no method
 * to replace it.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.PassengerDetails;
import com.ralnotec.flights.databinding.NuFlightItemPassengerDetailBinding;
import com.ralnotec.flights.viewholder.PassengerDetailViewHolder;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PassengerDetailAdapter extends RecyclerView.Adapter<PassengerDetailViewHolder> {

    private List<PassengerDetails> passengerDetailsList;

    public PassengerDetailAdapter(List<PassengerDetails> passengerDetailsList) {
        // When CommonUtil.isNull reports the argument as null, a new empty ArrayList is used so
        // that getItemCount returns 0 instead of failing. Otherwise the caller's list is kept by
        // reference.
        this.passengerDetailsList = CommonUtil.isNull(passengerDetailsList) ? new ArrayList<>() : passengerDetailsList;
    }

    @Override
    public int getItemCount() {
        return passengerDetailsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PassengerDetailViewHolder holder, int position) {
        holder.bind(passengerDetailsList.get(position));
    }

    @NonNull
    @Override
    public PassengerDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NuFlightItemPassengerDetailBinding binding = NuFlightItemPassengerDetailBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PassengerDetailViewHolder(binding);
    }
}

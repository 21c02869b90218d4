/*
 * Shows each leg of a one-way trip as a ticket-like card. The list size sets the item count. Each
 * view holder is created knowing the total number of legs and the base URL. Binding then hands the
 * holder its leg and position, so it can draw that card within the sequence.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.Leg;
import com.ralnotec.flights.R;
import com.ralnotec.flights.viewholder.FlightDetailsTicketViewHolder;

import java.util.List;

/**
 * The legs of one way of the flight details, one ticket-like card each.
 */
public class FlightsOneWayAdapter extends RecyclerView.Adapter<FlightDetailsTicketViewHolder> {
    /**
     * The constructor stores the caller's list, not a copy, and it is indexed directly by
     * position, so changing its size without telling the adapter breaks getItemCount and
     * onBindViewHolder.
     */
    private final List<Leg> legs;
    private final String baseUrl;

    public FlightsOneWayAdapter(List<Leg> legs, String baseUrl) {
        this.legs = legs;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        return legs.size();
    }

    @NonNull
    @Override
    public FlightDetailsTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_single_flight_detail_item, parent, false);
        return new FlightDetailsTicketViewHolder(view, legs.size(), baseUrl);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightDetailsTicketViewHolder holder, int position) {
        holder.populateData(legs.get(position), position, baseUrl);
    }
}

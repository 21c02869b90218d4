/*
 * Shows baggage details with one row per flight leg. Each holder receives the shared baseUrl when
 * it is created and its Leg when it is bound.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.Leg;
import com.ralnotec.flights.databinding.NuItemFlightsBaggageBinding;
import com.ralnotec.flights.viewholder.FlightsBaggageViewHolder;

import java.util.List;

public class FlightsBaggageInfoAdapter extends RecyclerView.Adapter<FlightsBaggageViewHolder> {

  private List<Leg> legList;
  private String    baseUrl;


  public FlightsBaggageInfoAdapter(@NonNull List<Leg> legList, String baseUrl) {
    this.legList = legList;
    this.baseUrl = baseUrl;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no row is bound.
    return null != legList ? legList.size() : 0;
  }

  @Override
  public void onBindViewHolder(FlightsBaggageViewHolder holder, int position) {
    holder.bindData(legList.get(position));
  }

  @Override
  public FlightsBaggageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // inflate is called without a parent, so the root view's layout parameters from XML are not
    // applied and RecyclerView supplies its own defaults.
    NuItemFlightsBaggageBinding binding = NuItemFlightsBaggageBinding.inflate(LayoutInflater.from(parent.getContext()));
    return new FlightsBaggageViewHolder(binding, baseUrl);
  }
}

/*
 * Shows one baggage-information row per policy, handing each Policy to a holder created over a
 * freshly inflated baggage-info binding.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.Policy;
import com.ralnotec.flights.databinding.NuItemFlightsBaggageInfoBinding;
import com.ralnotec.flights.viewholder.FlightsTravellerBaggageViewHolder;

import java.util.List;

public class FlightBaggageAdapter extends RecyclerView.Adapter<FlightsTravellerBaggageViewHolder> {

  private List<Policy> policies;

  public FlightBaggageAdapter(@NonNull List<Policy> policies) {
    this.policies = policies;
  }

  @Override
  public int getItemCount() {
    // A null list yields zero rows, so no bind is ever attempted on it.
    if (policies != null) {
      return  policies.size();
    }
    return 0;
  }

  @Override
  public void onBindViewHolder(@NonNull FlightsTravellerBaggageViewHolder holder, int position) {
    holder.bindData(policies.get(position));
  }

  @NonNull
  @Override
  public FlightsTravellerBaggageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    NuItemFlightsBaggageInfoBinding
        binding = NuItemFlightsBaggageInfoBinding.inflate(LayoutInflater.from(parent.getContext()));
    return new FlightsTravellerBaggageViewHolder(binding);
  }
}

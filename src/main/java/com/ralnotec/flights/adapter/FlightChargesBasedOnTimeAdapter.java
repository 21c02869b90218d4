/*
 * Shows a list of charges as name and price rows. The inner holder writes each Charge's key as the
 * name and its value as the price. The charges list starts unset and is supplied through
 * updateAdapter, which has to run before the list is counted or bound.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.Charge;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBinding;

import java.util.List;

public class FlightChargesBasedOnTimeAdapter
    extends RecyclerView.Adapter<FlightChargesBasedOnTimeAdapter.ViewHolder> {

  /**
   * Holds the list passed to updateAdapter by reference, not a copy.
   */
  public List<Charge> charges;

  @Override
  public int getItemCount() {
    return charges.size();
  }


  public void updateAdapter(List<Charge> charges) {
    this.charges = charges;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.bindData(charges.get(position));
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    NuFcCnlCnfChargesNameAndPriceBinding binding =
        NuFcCnlCnfChargesNameAndPriceBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false);
     return new ViewHolder(binding);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    public NuFcCnlCnfChargesNameAndPriceBinding binding;

    public ViewHolder(@NonNull NuFcCnlCnfChargesNameAndPriceBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bindData(Charge charge) {
      binding.setName(charge.getKey());
      binding.setPrice(charge.getValue());
      // The price colour is set on every bind from the theme_accent_secondary resource, so
      // recycled rows always end up with it.
      binding.price.setTextColor(binding.getRoot().getContext()
          .getResources().getColor(R.color.theme_accent_secondary));
      // Applies the name and price at once, so the row shows them when it is measured rather than
      // a frame later.
      binding.executePendingBindings();
    }
  }
}

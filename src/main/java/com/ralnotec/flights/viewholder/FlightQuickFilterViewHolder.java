/*
 * Holds one quick-filter chip: bindData sets its title, and updateStatus switches the card's
 * selected state and colours, so the title and the on or off look are set independently.
 */
package com.ralnotec.flights.viewholder;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flights.databinding.NuFlightsQuickFilterItemsBinding;

/**
 * A quick-filter chip of the listing: its title, tinted while the filter is on.
 */
public class FlightQuickFilterViewHolder extends RecyclerView.ViewHolder {
    private final NuFlightsQuickFilterItemsBinding binding;

    public FlightQuickFilterViewHolder(NuFlightsQuickFilterItemsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindData(String title) {
        binding.tvQuickFilter.setText(title);
    }

    /**
     * Selected gives white text on a blue card, unselected dark text on a white card; both colours
     * are set on each call.
     */
    public void updateStatus(boolean selected) {
        binding.cardview.setSelected(selected);
        binding.cardview.setCardBackgroundColor(selected ? Color.parseColor("#1565C0") : Color.WHITE);
        binding.tvQuickFilter.setTextColor(selected ? Color.WHITE : Color.parseColor("#212121"));
    }

    public NuFlightsQuickFilterItemsBinding getBinding() {
        return binding;
    }
}

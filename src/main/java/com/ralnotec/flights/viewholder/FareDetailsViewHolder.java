/*
 * Binds one fare-breakup row, writing title and value from a CardAttribute and choosing the
 * typeface from its total flag.
 */
package com.ralnotec.flights.viewholder;

import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.CardAttribute;
import com.ralnotec.flights.databinding.NuFlightFareDetailsItemsBinding;

/**
 * A row of the fare breakup: its title and amount, the total in bold.
 */
public class FareDetailsViewHolder extends RecyclerView.ViewHolder {
    private final NuFlightFareDetailsItemsBinding binding;

    public FareDetailsViewHolder(NuFlightFareDetailsItemsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindData(CardAttribute cardAttribute, int position) {
        binding.tvTitle.setText(cardAttribute.getTitle());
        binding.tvValue.setText(cardAttribute.getValue());
        // Both views get the style on every bind, so a recycled row that once showed the total
        // returns to normal weight; the null typeface keeps the default family.
        int style = cardAttribute.getIsTotal() ? Typeface.BOLD : Typeface.NORMAL;
        binding.tvTitle.setTypeface(null, style);
        binding.tvValue.setTypeface(null, style);
    }
}

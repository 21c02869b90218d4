/*
 * Binds one cancellation note's title and description into the row's inflated binding, whose root
 * is the holder's item view.
 */
package com.ralnotec.flights.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.Notes;
import com.ralnotec.flights.databinding.NuFlightCancellationNotesItemsBinding;

/** A note of the cancellation policy: its title and description. */
public class CancellationNotesViewHolder extends RecyclerView.ViewHolder {

    private final NuFlightCancellationNotesItemsBinding binding;

    public CancellationNotesViewHolder(NuFlightCancellationNotesItemsBinding binding) {
        super(binding.getRoot());
        // The binding is kept so each bind writes to the same views without looking them up again.
        this.binding = binding;
    }

    public void bindData(Notes notes, int position) {
        binding.tvNotesTitle.setText(notes.getTitle());
        binding.tvNotesDescription.setText(notes.getDescription());
    }
}

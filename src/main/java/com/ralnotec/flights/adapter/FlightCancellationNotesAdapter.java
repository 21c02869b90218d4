/*
 * Shows the cancellation notes of one CancellationCharge, one row each. The notes are kept in a
 * list that the adapter owns and refills on every update.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.CancellationCharge;
import com.ralnotec.flight.v1.Notes;
import com.ralnotec.flights.databinding.NuFlightCancellationNotesItemsBinding;
import com.ralnotec.flights.viewholder.CancellationNotesViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlightCancellationNotesAdapter extends RecyclerView.Adapter<CancellationNotesViewHolder> {

  private List<Notes> notes = new ArrayList<>();

  @Override
  public int getItemCount() {
    return notes.size();
  }

  /**
   * Replaces the contents rather than the list object, so no earlier notes remain, and then the
   * whole list is redrawn. A charge with no notes leaves zero rows.
   */
  public void updateAdapter(CancellationCharge cancellationCharge) {
    notes.clear();
    notes.addAll(cancellationCharge.getCancellationNotesList());
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull CancellationNotesViewHolder holder, int position) {
    // The holder receives the row index along with the note, for example 0 for the first note.
    holder.bindData(notes.get(position), position);
  }

  @NonNull
  @Override
  public CancellationNotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The binding is inflated against the parent without attaching, so the item root's layout
    // attributes apply and RecyclerView adds the view itself.
    NuFlightCancellationNotesItemsBinding binding =
        NuFlightCancellationNotesItemsBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false);
    return new CancellationNotesViewHolder(binding);
  }
}

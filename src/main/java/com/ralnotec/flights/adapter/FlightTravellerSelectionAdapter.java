/*
 * Lists saved travellers for selection and editing. Every bind hands the holder the traveller, its
 * position and one shared set of selected ids. It also passes the edit and selection subjects, the
 * traveller type, the maximum count, the last journey date and the international flag. Callers
 * read the selection through getSelectedTravellerIds and observe edits and selections through the
 * two subjects.
 */
package com.ralnotec.flights.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flights.databinding.NuItemFlightTravellerBinding;
import com.ralnotec.flights.viewholder.FlightTravellerViewHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FlightTravellerSelectionAdapter extends RecyclerView.Adapter<FlightTravellerViewHolder> {
  public CompositeDisposable compositeDisposable;
  private List<FlightTravellerDetails> flightTravellerDetailsList;
  /**
   * The same set instance goes to every holder, so all rows share one selection.
   */
  private Set<Integer> selectedTravellerIds = new HashSet<>();
  private boolean isInternational;
  private int travellerCount;
  private PublishSubject<Pair<FlightTravellerDetails, String>> travellerEditSubject = PublishSubject.create();
  private PublishSubject<String> travellerSelectionSubject = PublishSubject.create();
  private String travellerType;
  private String lastJourneyDate;

  public FlightTravellerSelectionAdapter(List<FlightTravellerDetails> flightTravellerDetailsList, CompositeDisposable compositeDisposable, String travellerType, int maxTravellerCount, String lastJourneyDate, boolean isInternational) {
    this.flightTravellerDetailsList = flightTravellerDetailsList;
    this.compositeDisposable = compositeDisposable;
    this.isInternational = isInternational;
    // maxTravellerCount is stored as travellerCount and passed to every holder unchanged.
    this.travellerCount = maxTravellerCount;
    this.travellerType = travellerType;
    this.lastJourneyDate = lastJourneyDate;
  }

  @Override
  public int getItemCount() {
    return flightTravellerDetailsList.size();
  }

  @NonNull
  @Override
  public FlightTravellerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    NuItemFlightTravellerBinding binding =
        NuItemFlightTravellerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    return new FlightTravellerViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull FlightTravellerViewHolder flightTravellerViewHolder, int position) {
    flightTravellerViewHolder.bind(flightTravellerDetailsList.get(position), position, selectedTravellerIds, compositeDisposable,
        travellerEditSubject, travellerSelectionSubject, travellerType, travellerCount, isInternational, lastJourneyDate);
  }

  /**
   * Returns the live set rather than a copy, so callers see later selection changes and the
   * clearing done by refreshList.
   */
  public Set<Integer> getSelectedTravellerIds() {
    return selectedTravellerIds;
  }

  public PublishSubject<Pair<FlightTravellerDetails, String>> getTravellerEditSubject() {
    return travellerEditSubject;
  }

  public PublishSubject<String> getTravellerSelectionSubject() {
    return travellerSelectionSubject;
  }

  /**
   * Empties the selection before rebinding, so every row is bound against an empty set.
   */
  public void refreshList() {
    selectedTravellerIds.clear();
    notifyDataSetChanged();
  }
}

/*
 * Shows sort options as a single-choice list of cards. previousSelected holds the holder currently
 * drawn as selected: binding a selected option sets it, and a click moves the selected look from
 * that holder to the clicked one.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flights.databinding.NuItemFlightSortBinding;
import com.ralnotec.flights.model.SortOptionModel;
import com.ralnotec.flights.viewholder.SortViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FlightSortAdapter extends RecyclerView.Adapter<SortViewHolder> {

  private List<SortOptionModel> flightSortData = new ArrayList<>();
  private SortViewHolder previousSelected;

  @NonNull
  @Override
  public SortViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    NuItemFlightSortBinding binding =
        NuItemFlightSortBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
    return new SortViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull SortViewHolder sortViewHolder, int position) {
    SortOptionModel sortOptionModel = flightSortData.get(position);
    sortViewHolder.bindData(sortOptionModel);
    if (sortOptionModel.isSelected()) {
      sortViewHolder.changeState(true);
      previousSelected = sortViewHolder;
    } else {
      sortViewHolder.changeState(false);
    }
    sortViewHolder.getSortCardView().setOnClickListener(view -> onSortOptionClicked(sortViewHolder, view));
  }

  /**
   * Only the holder views change here; the SortOptionModel flags keep their values and no listener
   * is told. Clicking the holder that is already selected does nothing.
   */
  private void onSortOptionClicked(SortViewHolder sortViewHolder, View view) {
    if (previousSelected != sortViewHolder) {
      sortViewHolder.changeState(true);
      if (previousSelected != null) {
        previousSelected.changeState(false);
      }
      previousSelected = sortViewHolder;
    }
  }

  @Override
  public int getItemCount() {
    return flightSortData.size();
  }

  /**
   * previousSelected is cleared first, so a click after new data does not switch off a holder left
   * over from the old list.
   */
  public void updateFLightSortList(List<SortOptionModel> options) {
    previousSelected = null;
    flightSortData.clear();
    flightSortData.addAll(options);
    notifyDataSetChanged();
  }
}

/*
 * Shows quick filter chips and reports each toggle. A chip click, throttled per holder, flips
 * isSelected on the matching QuickFilterModel, updates that chip and emits the model through
 * quickFiltersClickSubject. The click subscriptions go into the CompositeDisposable passed in by
 * the caller, who is responsible for disposing them.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flights.databinding.NuFlightsQuickFilterItemsBinding;
import com.ralnotec.flights.model.QuickFilterModel;
import com.ralnotec.flights.viewholder.FlightQuickFilterViewHolder;
import com.ralnotec.rx.RxViewUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FlightQuickFilterAdapter extends RecyclerView.Adapter<FlightQuickFilterViewHolder> {
  private List<QuickFilterModel> filters = new ArrayList<>();
  private PublishSubject<QuickFilterModel> quickFiltersClickSubject;
  private CompositeDisposable compositeDisposable;

  public FlightQuickFilterAdapter(CompositeDisposable compositeDisposable) {
    this.compositeDisposable = compositeDisposable;
    this.quickFiltersClickSubject = PublishSubject.create();
  }

  @Override
  public int getItemCount() {
    return filters.size();
  }

  @NonNull
  @Override
  public FlightQuickFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    NuFlightsQuickFilterItemsBinding binding = NuFlightsQuickFilterItemsBinding.inflate(LayoutInflater.from(parent.getContext()));
    FlightQuickFilterViewHolder holder = new FlightQuickFilterViewHolder(binding);
    // At most one click per second per chip is passed on. Each holder adds one subscription to
    // the shared disposable when it is created.
    compositeDisposable.add(RxViewUtil.click(holder.getBinding().cardview)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(o -> {
          // The position is read when the click happens. NO_POSITION means the holder is not bound
          // to a current item, for example during a data change, and the click is dropped.
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            onFilterClicked(position, holder, o);
          }
        }));
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull FlightQuickFilterViewHolder holder, final int position) {
    holder.bindData(filters.get(position).getTitle());
    holder.updateStatus(filters.get(position).isSelected());
  }

  /**
   * Toggles the stored model in place and emits that same object, so a chip that was selected is
   * emitted with isSelected false. Because updateAdapter copies only references, the caller's
   * model objects see the change as well.
   */
  private void onFilterClicked(int position, FlightQuickFilterViewHolder holder, Object o) throws Exception {
    if (filters.get(position).isSelected()) {
      filters.get(position).isSelected = false;
      holder.updateStatus(false);
    } else {
      filters.get(position).isSelected = true;
      holder.updateStatus(true);
    }
    quickFiltersClickSubject.onNext(filters.get(position));
  }

  public PublishSubject<QuickFilterModel> getQuickFiltersClickSubject() {
    return quickFiltersClickSubject;
  }

  /**
   * Copies the entries into the adapter's own list, so adding to or removing from mFilters later
   * does not change what the adapter shows.
   */
  public void updateAdapter(List<QuickFilterModel> mFilters) {
    filters.clear();
    filters.addAll(mFilters);
    notifyDataSetChanged();
  }
}

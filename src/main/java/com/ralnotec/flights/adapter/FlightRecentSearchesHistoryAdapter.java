/*
 * Lists recent flight searches and emits the tapped SearchBoxModel through
 * recentSearchClickSubject. Each row is bound with the stored Context. A click listener is set on
 * every bind, replacing the previous one when a view is reused.
 */
package com.ralnotec.flights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flights.R;
import com.ralnotec.flights.model.SearchBoxModel;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class FlightRecentSearchesHistoryAdapter extends RecyclerView.Adapter<RecentSearchViewHolder> {

  public static final String CALENDAR_TAB_DATE_FORMAT = "EEE, dd MMM";
  private List<SearchBoxModel> recentSearchList;
  private Context context;

  private PublishSubject<SearchBoxModel> recentSearchClickSubject;

  public FlightRecentSearchesHistoryAdapter(List<SearchBoxModel> recentSearchList, Context context) {
    this.recentSearchList = recentSearchList;
    this.context = context;
    this.recentSearchClickSubject = PublishSubject.create();
  }

  @Override
  public int getItemCount() {
    return recentSearchList.size();
  }

  @NonNull
  @Override
  public RecentSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.nu_landing_recent_searches, parent, false);
    return new RecentSearchViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecentSearchViewHolder holder, final int position) {
    holder.bindData(recentSearchList.get(position), context);
    holder.itemView.setOnClickListener(view -> onRecentSearchClicked(holder, view));
  }

  /**
   * The position comes from the holder at click time rather than being captured at bind time, so a
   * row that has moved still maps to its current entry. A holder with no position is ignored.
   */
  private void onRecentSearchClicked(RecentSearchViewHolder holder, View view) {
    int adapterPosition = holder.getAdapterPosition();
    if (adapterPosition == RecyclerView.NO_POSITION) {
      return;
    }
    recentSearchClickSubject.onNext(recentSearchList.get(adapterPosition));
  }

  public PublishSubject<SearchBoxModel> getRecentSearchClickSubject() {
    return recentSearchClickSubject;
  }
}

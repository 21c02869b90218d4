/*
 * Lists sort options as radio rows, each with an icon loaded by Glide, and reports the chosen
 * option's value through a PublishSubject. Binding records which row is selected in
 * lastCheckedPos. A click then moves the selection flag from that row to the clicked one, rebinds
 * both rows and emits the new value. The option models are the caller's list, held by reference
 * and changed in place.
 */
package com.ralnotec.flights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnotec.flights.R;
import com.ralnotec.flights.model.SortOptionModel;
import com.ralnotec.flights.viewholder.ListingSortViewHolder;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class FlightsListingSortAdapter extends RecyclerView.Adapter<ListingSortViewHolder> {
    private Context context;
    /**
     * A value of -1 means no selected row has been bound yet; while it stays -1, clicks change
     * nothing and emit nothing.
     */
    public int lastCheckedPos = -1;
    private List<SortOptionModel> flightSortData;
    private PublishSubject<String> sortItemClickSubject = PublishSubject.create();

    public FlightsListingSortAdapter(Context context, List<SortOptionModel> flightSortData) {
        this.context = context;
        this.flightSortData = flightSortData;
    }

    @NonNull
    @Override
    public ListingSortViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ListingSortViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.nu_item_sort, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ListingSortViewHolder holder, int i) {
        SortOptionModel flightSortData = this.flightSortData.get(holder.getAdapterPosition());
        // The icon URL is the option's iconUrl with the device density name appended, then passed
        // through CommonUtils.getPngAppendUrl.
        final String url = CommonUtils.getPngAppendUrl(flightSortData.iconUrl.concat(AndroidUtilities.getDensityName(context)));
        Glide.with(context).load(url).into(holder.nuItemSortBinding.imageSort);
        holder.nuItemSortBinding.textSort.setText(flightSortData.getName());
        holder.nuItemSortBinding.radioSort.setChecked(flightSortData.isSelected());
        // Binding is the only place lastCheckedPos is learned from the models, so it reflects the
        // last selected row that was bound.
        if (flightSortData.isSelected()) {
            lastCheckedPos = i;
        }
        holder.nuItemSortBinding.sortitemContainer.setOnClickListener(view -> onSortItemClicked(i,flightSortData,view));
    }

    private void onSortItemClicked(int i, SortOptionModel flightSortData, View v) {
        updateItemSelection(i,flightSortData,lastCheckedPos != -1 ? this.flightSortData.get(lastCheckedPos) : null);
    }

    private void updateItemSelection(int i, SortOptionModel flightSortData, SortOptionModel flightSortDataPrivious) {
        // A click on the row that is already selected is ignored. Example: row 2 is selected and
        // row 0 is clicked, so row 2 is cleared, row 0 is set, both are rebound, lastCheckedPos
        // becomes 0 and row 0's value is emitted.
        if (i < getItemCount() && lastCheckedPos != -1 && lastCheckedPos != i) {
            flightSortDataPrivious.setSelected(false);
            flightSortData.setSelected(true);
            notifyItemChanged(i);
            notifyItemChanged(lastCheckedPos);
            lastCheckedPos = i;
            sortItemClickSubject.onNext(flightSortData.value);
        }
    }

    @Override
    public int getItemCount() {
        return flightSortData.size();
    }

    public PublishSubject<String> getSortItemClickSubject() {
        return sortItemClickSubject;
    }
}

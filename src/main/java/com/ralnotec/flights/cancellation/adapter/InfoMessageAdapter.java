/*
 * Shows a list of ItemAttribute entries through the shared ItemAttributeViewHolder, inflating the
 * item attribute layout for each row. updateAdapter swaps in the caller's list and refreshes every
 * row.
 */
package com.ralnotec.flights.cancellation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.ItemAttribute;
import com.ralnotec.flights.databinding.NuItemAttributeItemBinding;
import com.ralnotec.flights.viewholder.ItemAttributeViewHolder;

import java.util.List;

public class InfoMessageAdapter extends RecyclerView.Adapter<ItemAttributeViewHolder> {

    /**
     * Starts null; the item count is zero until updateAdapter runs. The
     * caller's list is held as is, not copied.
     */
    public List<ItemAttribute> infoMap;

    @Override
    public int getItemCount() {
        // The null check keeps the count at zero before any update and after updateAdapter(null).
        return infoMap == null ? 0 : infoMap.size();
    }

    public void updateAdapter(List<ItemAttribute> infoMap) {
        this.infoMap = infoMap;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAttributeViewHolder holder, int position) {
        // The position is passed along with the item for the holder to use.
        holder.bindData(infoMap.get(position), position);
    }

    @NonNull
    @Override
    public ItemAttributeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        NuItemAttributeItemBinding mBinding = NuItemAttributeItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ItemAttributeViewHolder(mBinding);
    }
}

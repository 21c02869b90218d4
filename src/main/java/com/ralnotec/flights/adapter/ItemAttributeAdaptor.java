/*
 * Displays ItemAttribute rows in a RecyclerView through ItemAttributeViewHolder, passing each row
 * its position along with the data. The adapter keeps a private list that updateAdapter refills.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.ItemAttribute;
import com.ralnotec.flights.databinding.NuItemAttributeItemBinding;
import com.ralnotec.flights.viewholder.ItemAttributeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemAttributeAdaptor extends RecyclerView.Adapter<ItemAttributeViewHolder> {


    private List<ItemAttribute> itemsList = new ArrayList<>();


    @Override
    public int getItemCount() {
        return itemsList.size();
    }


    /**
     * Clears and refills the private list from the argument, which must not be null. Copying keeps
     * the caller's list separate, and notifyDataSetChanged rebinds all rows.
     */
    public void updateAdapter(List<ItemAttribute> cardAttributes) {
        this.itemsList.clear();
        this.itemsList.addAll(cardAttributes);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAttributeViewHolder holder, int position) {
        holder.bindData(itemsList.get(position), position);
    }

    @NonNull
    @Override
    public ItemAttributeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        NuItemAttributeItemBinding binding = NuItemAttributeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemAttributeViewHolder(binding);
    }
}

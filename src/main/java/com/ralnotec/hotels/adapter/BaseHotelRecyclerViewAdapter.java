/*
 * Base for the hotel list adapters. It holds a list of models and passes each item, its position
 * and the item count to the holder's setViewModel. It also calls the holder's bind and unbind as
 * its view attaches to and detaches from the window. Subclasses supply onCreateViewHolder.
 */
package com.ralnotec.hotels.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.viewholder.BaseHotelViewHolder;

import java.util.List;

public abstract class BaseHotelRecyclerViewAdapter<M, V extends BaseHotelViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Public and may be null; getItemCount treats null as an empty list.
     */
    public List<M> itemList;

    public BaseHotelRecyclerViewAdapter() {}

    public BaseHotelRecyclerViewAdapter(List<M> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public void updateData(List<M> items) {
        this.itemList = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        holder.setViewModel(itemList.get(position), position, getItemCount());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull V holder) {
        super.onViewAttachedToWindow(holder);
        // bind runs on every attach and is paired with unbind on detach, so one holder may bind
        // and unbind many times while scrolling.
        holder.bind();

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull V holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();

    }
}

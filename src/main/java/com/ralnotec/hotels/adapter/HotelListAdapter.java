/*
 * Displays hotel listing items and, when one is tapped, pushes that listing item to a
 * PublishSubject the caller supplies. Taps made before a subject is set are dropped. Each holder
 * is bound when its view attaches to the window and unbound when it detaches.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelListingItem;
import com.ralnotec.hotels.viewholder.HotelListViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class HotelListAdapter extends RecyclerView.Adapter<HotelListViewHolder> {
    private List<HotelListingItem> hotelInfoList;
    private PublishSubject<HotelListingItem> hotelListingItemPublishSubject;


    /**
     * Looks up the item by the position captured at bind time and emits the whole
     * HotelListingItem, not just its display data.
     */
    private void onItemClicked(int position, View view) {
        if (null != hotelListingItemPublishSubject) {
            hotelListingItemPublishSubject.onNext(hotelInfoList.get(position));
        }
    }

    private void setItemClickListener(HotelListViewHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }


    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return hotelInfoList == null || hotelInfoList.size() == 0 ? 0 : hotelInfoList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setHotelListingItemPublishSubject(PublishSubject<HotelListingItem> hotelListingItemPublishSubject) {
        this.hotelListingItemPublishSubject = hotelListingItemPublishSubject;
    }

    /**
     * Accepts null, which clears the list; the click handler reads this same list, so updating it
     * also changes what later taps emit.
     */
    public void updateData(@Nullable List<HotelListingItem> hotelInfoList) {
        this.hotelInfoList = hotelInfoList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HotelListViewHolder holder, int position) {
        // Only the item's hotel item data reaches the holder, and the click listener is reset on
        // every bind so it follows the holder's current position.
        holder.setViewModel(hotelInfoList.get(position).getHotelItemData());
        setItemClickListener(holder, position);
    }

    @NonNull
    @Override
    public HotelListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_hotel_list_item, new FrameLayout(parent
                                .getContext()),
                        false);
        return new HotelListViewHolder(view);
    }

    /**
     * holder.bind here and holder.unbind on detach form a pair, so any work the holder starts
     * while visible is stopped when it leaves the window.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull HotelListViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HotelListViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }
}

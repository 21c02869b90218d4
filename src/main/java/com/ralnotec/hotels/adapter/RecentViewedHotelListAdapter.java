/*
 * Lists recently viewed hotels by supplying only row creation; binding and item storage are
 * inherited from BaseHotelRecyclerViewAdapter.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.ralnotec.hotels.model.RecentlyViewed;
import com.ralnotec.hotels.viewholder.RecentlyViewedViewHolder;

public class RecentViewedHotelListAdapter extends BaseHotelRecyclerViewAdapter<RecentlyViewed, RecentlyViewedViewHolder> {

    @Override
    @NonNull
    public RecentlyViewedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The dummy FrameLayout root only provides layout params; attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hotel_recently_viewed_item, new FrameLayout(parent.getContext()), false);
        return new RecentlyViewedViewHolder(view);
    }
}

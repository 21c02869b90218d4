/*
 * Inflates landmark rows for a list of strings; the base adapter supplies binding and item count.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.ralnotec.hotels.viewholder.HotelSummaryLandmarkViewHolder;

public class HotelLandmarkAdapter extends BaseHotelRecyclerViewAdapter<String,
        HotelSummaryLandmarkViewHolder> {

    @NonNull
    @Override
    public HotelSummaryLandmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The FrameLayout root supplies layout params for the row without attaching it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_hotel_summary_landmark, new FrameLayout(parent
                                .getContext()),
                        false);
        return new HotelSummaryLandmarkViewHolder(view);
    }
}

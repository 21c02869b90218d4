/*
 * Shows HotelAmenityModel items in HotelSummaryAmenityListViewHolder rows. Binding and
 * attach/detach handling are left to the base adapter. With only the default constructor the list
 * starts null, and nothing shows until updateData is called.
 */
package com.ralnotec.hotels.adapter;

import com.example.hotels.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.viewholder.HotelSummaryAmenityListViewHolder;

public class HotelAmenityListAdapter extends BaseHotelRecyclerViewAdapter<HotelAmenityModel, HotelSummaryAmenityListViewHolder>{

    @NonNull
    @Override
    public HotelSummaryAmenityListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.r0, new FrameLayout(parent.getContext()), false);
        return new HotelSummaryAmenityListViewHolder(view);
    }

}

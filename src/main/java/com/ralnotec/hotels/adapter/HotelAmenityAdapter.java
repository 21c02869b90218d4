/*
 * Shows HotelAmenitiesData items through the base adapter's binding. There is no list constructor,
 * so the list stays null and empty until updateData is called.
 */
package com.ralnotec.hotels.adapter;

import com.example.hotels.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gonuclei.hotels.proto.v1.message.HotelAmenitiesData;
import com.ralnotec.hotels.viewholder.HotelAmenityViewHolder;

import java.util.List;

public class HotelAmenityAdapter extends BaseHotelRecyclerViewAdapter<HotelAmenitiesData, HotelAmenityViewHolder> {

    @Override
    public void updateData(List<HotelAmenitiesData> itemList) {
        // Replaces the list reference and redraws every row, just as the base version does.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotelAmenityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.U, new FrameLayout(parent.getContext()), false);
        return new HotelAmenityViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is reused only for
        // the same position. Rows 0 and 5, for example, never share a holder.
        return position;
    }
}

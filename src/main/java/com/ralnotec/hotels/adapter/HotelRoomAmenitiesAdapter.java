/*
 * Shows one row per room amenity. updateData replaces the list and redraws every row.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.hotels.viewholder.HotelRoomAmenityViewHolder;

import java.util.List;

public class HotelRoomAmenitiesAdapter extends RecyclerView.Adapter<
        HotelRoomAmenityViewHolder> {
    /**
     * The field is public, so assigning it directly skips notifyDataSetChanged; updateData does
     * both.
     */
    public List<HotelAmenity> hotelAmenities;

    @Override
    public int getItemCount() {
        return hotelAmenities == null ? 0 : hotelAmenities.size();
    }

    public void updateData(List<HotelAmenity> amenities) {
        hotelAmenities = amenities;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HotelRoomAmenityViewHolder holder, int position) {
        // With a null or empty list the count is zero, so this guard only matters if the list
        // changes between count and bind.
        if (hotelAmenities != null && !hotelAmenities.isEmpty()) {
            holder.bindView(hotelAmenities.get(position));
        }

    }

    @NonNull
    @Override
    public HotelRoomAmenityViewHolder onCreateViewHolder
            (@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params and is not attached;
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.nu_hotel_room_amenity,
                parent, false);
        return new HotelRoomAmenityViewHolder(view);
    }

}

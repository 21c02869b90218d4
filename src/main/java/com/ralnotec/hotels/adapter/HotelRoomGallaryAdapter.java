/*
 * Shows one row per room gallery image. updateData swaps the list and redraws every row, and a
 * null list gives no rows.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelGalleryImageData;
import com.ralnotec.hotels.viewholder.HotelRoomGallaryViewHolder;

import java.util.List;

public class HotelRoomGallaryAdapter extends RecyclerView.Adapter<HotelRoomGallaryViewHolder> {
    private List<HotelGalleryImageData> hotelGalleryImageData;
    @Override
    public int getItemCount() {
        return hotelGalleryImageData == null ? 0 : hotelGalleryImageData.size();
    }

    public void updateData(List<HotelGalleryImageData> hotelGalleryImageData) {
        this.hotelGalleryImageData = hotelGalleryImageData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HotelRoomGallaryViewHolder holder, int position) {
        // Skips binding when the list is null or empty, leaving the holder as it was.
        if (hotelGalleryImageData != null && !hotelGalleryImageData.isEmpty()) {
            holder.bindView(hotelGalleryImageData.get(position));
        }
    }

    @NonNull
    @Override
    public HotelRoomGallaryViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent so it gets the parent's layout params, with attach
        // set to false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_room_gallary,
                parent, false);
        return new HotelRoomGallaryViewHolder(view);
    }
}

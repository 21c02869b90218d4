/*
 * Shows hotel or room amenities in a list, handing each new holder the image base url held at the
 * moment it is created.
 */
package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.hotels.viewholder.HotelSummaryAmenityViewHolder;

import java.lang.ref.WeakReference;

/**
 * A hotel's or a room's amenities, their icons under the given base url.
 */
public class HotelSummaryAmenityAdapter extends BaseHotelRecyclerViewAdapter<HotelAmenity, HotelSummaryAmenityViewHolder> {

    private final WeakReference<Context> context;
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created; holders made
     * earlier keep the url they got.
     */
    private String imageBaseUrl;

    public HotelSummaryAmenityAdapter(WeakReference<Context> context) {
        this.context = context;
    }

    public void updateBaseUrl(String imageBaseUrl) {
        this.imageBaseUrl = imageBaseUrl;
    }

    @NonNull
    @Override
    public HotelSummaryAmenityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_summary_amenity_card, parent, false);
        // The holder gets only the view and the url; no context goes with them.
        return new HotelSummaryAmenityViewHolder(view, imageBaseUrl);
    }
}

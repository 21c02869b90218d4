/*
 * Lays out amenity tiles whose width is one fifth of the screen width, computed once from the
 * display metrics when the adapter is built. Each holder gets the image base URL from
 * updateBaseUrl when it is created, so the URL must be set before rows are created. The base
 * adapter handles binding.
 */
package com.ralnotec.hotels.adapter;

import com.example.hotels.R;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gonuclei.hotels.proto.v1.message.Amenities;
import com.ralnotec.hotels.viewholder.HotelBookingAmenityViewHolder;

import java.lang.ref.WeakReference;

public class HotelBookingAmenityAdapter extends BaseHotelRecyclerViewAdapter<Amenities, HotelBookingAmenityViewHolder> {

    private String mImageBaseUrl;
    private int width;

    public HotelBookingAmenityAdapter(WeakReference<Context> contextWeakReference) {
        // The context is read once here, and the weak reference is not stored.
        defineViewWidth(contextWeakReference.get(), 5);
    }

    private void defineViewWidth(Context context, int noOfColumn){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // Uses integer division, so a 1080-pixel-wide display gives 216 pixels per tile and any
        // remainder is dropped.
        width = displayMetrics.widthPixels / noOfColumn;
    }

    public void updateBaseUrl(String imageBaseUrl) {
        mImageBaseUrl = imageBaseUrl;
    }

    @NonNull
    @Override
    public HotelBookingAmenityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.W, new FrameLayout(parent.getContext()), false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Replaces the inflated width with the computed one, so each tile takes a fixed share of
        // the screen whatever the layout says.
        layoutParams.width = width;
        // A holder keeps the base URL it was given, so a later updateBaseUrl affects only holders
        // created after it.
        return new HotelBookingAmenityViewHolder(view,mImageBaseUrl);
    }

}

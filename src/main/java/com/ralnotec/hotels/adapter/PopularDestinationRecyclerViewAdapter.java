/*
 * Lists popular destinations by supplying only row creation; binding and item storage are
 * inherited from BaseHotelRecyclerViewAdapter.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.ralnotec.hotels.model.PopularDestination;
import com.ralnotec.hotels.viewholder.PopularDestinationViewHolder;

public class PopularDestinationRecyclerViewAdapter extends BaseHotelRecyclerViewAdapter<PopularDestination, PopularDestinationViewHolder> {

    @Override
    @NonNull
    public PopularDestinationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against a throwaway FrameLayout with attachToRoot false, so the card gets
        // FrameLayout layout params and the real parent is left untouched.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hotel_popular_destination_view_holder, new FrameLayout(parent.getContext()), false);
        return new PopularDestinationViewHolder(view);
    }


}

/*
 * Hosts a nested grid of filter items inside the filter screen. Its own bound model is a String.
 * setupRatingAdapter builds a HotelFilterGridAdapter over the item models and hands it the
 * selection listener, so choices in the inner grid reach the IHotelFilterSelectionListener.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuHotelFilterGridLayoutBinding;
import com.ralnotec.hotels.adapter.HotelFilterGridAdapter;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;

import java.util.List;

public class FilterGridViewHolder extends BaseHotelViewHolder<NuHotelFilterGridLayoutBinding, String> {

    public FilterGridViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.s;
    }

    public void setupRatingAdapter(List<HotelGridFilterItemModel> hotelGridFilterItemModels,
                                   IHotelFilterSelectionListener hotelFilterSelectionListener) {
        RecyclerView ratingRecyclerView = this.getViewDataBinding().a;
        // A new adapter is built on every call and replaces the previous one, so each call shows
        // exactly the list passed in.
        HotelFilterGridAdapter adapter = new HotelFilterGridAdapter(ratingRecyclerView.getContext(), hotelGridFilterItemModels);
        adapter.setListener(hotelFilterSelectionListener);
        ratingRecyclerView.setNestedScrollingEnabled(false);
        ratingRecyclerView.setAdapter(adapter);
    }
}

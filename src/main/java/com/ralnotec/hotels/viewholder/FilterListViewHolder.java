/*
 * Hosts a nested list of filter rows. The holder's own bound model is a String, and
 * setUpFilterListAdapter fills the inner RecyclerView with a new HotelFilterListAdapter over the
 * given models.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuHotelFilterListLayoutBinding;
import com.ralnotec.hotels.adapter.HotelFilterListAdapter;
import com.ralnotec.hotels.model.HotelListItemFilterModel;

import java.util.List;

public class FilterListViewHolder extends BaseHotelViewHolder<NuHotelFilterListLayoutBinding, String> {
    public FilterListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.L;
    }

    public void setUpFilterListAdapter(List<HotelListItemFilterModel> hotelListItemFilterModels) {
        HotelFilterListAdapter hotelFilterListAdapter = new HotelFilterListAdapter(hotelListItemFilterModels);
        RecyclerView recyclerView = getViewDataBinding().a;
        recyclerView.setNestedScrollingEnabled(false);
        // Each call replaces any adapter set by an earlier call.
        recyclerView.setAdapter(hotelFilterListAdapter);
    }
}

/*
 * Binds one amenity list card entirely through the layout, which receives the HotelAmenityModel as
 * BR.amenityModel. The holder only supplies that variable id to the base class.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuHotelSummaryAmenityListCardBinding;
import com.ralnotec.hotels.model.HotelAmenityModel;

public class HotelSummaryAmenityListViewHolder extends BaseHotelViewHolder<NuHotelSummaryAmenityListCardBinding, HotelAmenityModel> {

    public HotelSummaryAmenityListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.amenityModel;
    }
}

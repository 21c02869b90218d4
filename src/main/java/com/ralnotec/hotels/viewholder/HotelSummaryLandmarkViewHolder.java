/*
 * Binds a landmark card, passing a plain String to the layout as BR.landmark. The layout does the
 * rest.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuHotelSummaryLandmarkCardBinding;

public class HotelSummaryLandmarkViewHolder extends BaseHotelViewHolder<NuHotelSummaryLandmarkCardBinding, String> {
    public HotelSummaryLandmarkViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.landmark;
    }
}

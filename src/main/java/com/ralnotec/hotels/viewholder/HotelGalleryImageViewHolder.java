/*
 * Holds one full gallery image card, binding a String model entirely through BaseHotelViewHolder.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuHotelGalleryImageCardBinding;

public class HotelGalleryImageViewHolder extends BaseHotelViewHolder<NuHotelGalleryImageCardBinding, String> {

    public HotelGalleryImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.I;
    }
}

/*
 * Holds one grid filter card, and a HotelGridFilterItemModel is bound through the base class
 * unchanged.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuFilterGridCardBinding;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;

public class FilterGridCardViewHolder extends BaseHotelViewHolder<NuFilterGridCardBinding, HotelGridFilterItemModel> {

    public FilterGridCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.r;
    }

    /**
     * Delegates straight to the base, so only the binding variable is set and no extra view work
     * happens.
     */
    @Override
    public void setViewModel(HotelGridFilterItemModel viewModel) {
        super.setViewModel(viewModel);
    }
}

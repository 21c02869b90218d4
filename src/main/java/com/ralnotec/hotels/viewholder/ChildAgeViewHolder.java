/*
 * Holds one child-age card, binding a ChildrenModel.ChildrenAge into the layout entirely through
 * BaseHotelViewHolder.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuChildAgeCardBinding;
import com.ralnotec.hotels.model.ChildrenModel;

public class ChildAgeViewHolder extends BaseHotelViewHolder<NuChildAgeCardBinding, ChildrenModel.ChildrenAge> {

    public ChildAgeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.m;
    }
}

/*
 * Binds one list filter row and loads the filter's icon from its URL, with a rectangular
 * placeholder shown while it loads.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.hotels.BR;
import com.example.hotels.databinding.NuFilterListCardBinding;
import com.ralnotec.hotels.model.HotelListItemFilterModel;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;

public class FilterListCardViewHolder extends BaseHotelViewHolder<NuFilterListCardBinding, HotelListItemFilterModel> {

    public FilterListCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.K;
    }

    @Override
    public void setViewModel(HotelListItemFilterModel viewModel, int position, int viewItemCount) {
        super.setViewModel(viewModel, position, viewItemCount);
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.nu_rectangle_placeholder);
        // The image request uses the application-wide context rather than the item view's context.
        Glide.with(NucleiApplication.getInstanceContext())
                .load(viewModel.getHotelListItemFilterData().getIconUrl())
                .apply(requestOptions)
                .into(getViewDataBinding().b);
    }
}

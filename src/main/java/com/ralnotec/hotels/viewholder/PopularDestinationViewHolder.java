/*
 * Shows a popular destination card purely through data binding; the holder only names the binding
 * variable that receives the model.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuPopularDestinationCardBinding;
import com.ralnotec.hotels.model.PopularDestination;

public class PopularDestinationViewHolder extends BaseHotelViewHolder<NuPopularDestinationCardBinding, PopularDestination> {
    public PopularDestinationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.popularDestination;
    }
}

/*
 * Binds a hotel search into a recent-search card through data binding and sets the card background
 * again on every bind.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuRecentSearchCardBinding;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.sdk.NucleiApplication;

public class RecentSearchesViewHolder extends BaseHotelViewHolder<NuRecentSearchCardBinding, HotelSearch> {
    public RecentSearchesViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public int getViewBindingVariable() {
        return BR.hotelSearch;
    }

    @Override
    public void setViewModel(HotelSearch viewModel) {
        super.setViewModel(viewModel);
        // The drawable is loaded from the application-wide context, not the item view's, and
        // applied on each bind.
        getViewDataBinding().layoutRecentSearch.setBackground(ContextCompat.getDrawable(NucleiApplication.getInstanceContext(), R.drawable.bg_recent_search_card));
    }
}

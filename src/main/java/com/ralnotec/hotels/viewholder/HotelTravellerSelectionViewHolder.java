/*
 * Binds a traveller profile into a selection card and reports each selection to the callback with
 * the card's adapter position and the bound profile. Both the radio button and the whole card
 * trigger the report. A card tap also flips the radio's checked state by hand.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.RadioButton;

import com.example.hotels.BR;
import com.example.hotels.databinding.NuTravellerSelectionCardBinding;
import com.gonuclei.hotels.proto.v1.message.TravellerProfile;

public class HotelTravellerSelectionViewHolder extends BaseHotelViewHolder<NuTravellerSelectionCardBinding, TravellerProfile> {

    private ITravellerSelectionCallback mCallback;
    private RadioButton radioButton;

    public HotelTravellerSelectionViewHolder(View itemView, ITravellerSelectionCallback callback) {
        super(itemView);
        this.mCallback = callback;
        radioButton = getViewDataBinding().rbTraveller;

        radioButton.setOnClickListener(this::onSelectionClicked);
        itemView.setOnClickListener(this::onCardClicked);
    }

    private void onSelectionClicked(View view) {
        // The radio button has already updated its own checked state when this runs.
        mCallback.onSelectItem(getAdapterPosition(), getViewDataBinding().getTravellerProfile());
    }

    private void onCardClicked(View view) {
        boolean isChecked = getViewDataBinding().rbTraveller.isChecked();
        // A card tap can uncheck the radio, which a tap on a RadioButton alone does not do.
        getViewDataBinding().rbTraveller.setChecked(!isChecked);
        mCallback.onSelectItem(getAdapterPosition(), getViewDataBinding().getTravellerProfile());
    }

    @Override
    public int getViewBindingVariable() {
        return BR.travellerProfile;
    }

    @Override
    public void setViewModel(TravellerProfile profile) {
        super.setViewModel(profile);

    }

    public interface ITravellerSelectionCallback {
        void onSelectItem(int adapterPosition, TravellerProfile travellerProfile);
    }
}

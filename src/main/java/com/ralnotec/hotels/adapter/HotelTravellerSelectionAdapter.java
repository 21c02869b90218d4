/*
 * Shows traveller profiles as rows with a check mark and checks each row whose profile id matches
 * the stored profile. Each row's holder reports a tap back through the callback interface this
 * adapter implements. onSelectItem then stores the tapped profile, rebinds every row and, if a
 * subject has been set, pushes the profile to it.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.example.hotels.databinding.NuTravellerSelectionCardBinding;
import com.gonuclei.hotels.proto.v1.message.TravellerProfile;
import com.ralnotec.hotels.viewholder.HotelTravellerSelectionViewHolder;

import io.reactivex.subjects.PublishSubject;

public class HotelTravellerSelectionAdapter extends BaseHotelRecyclerViewAdapter<TravellerProfile, HotelTravellerSelectionViewHolder> implements HotelTravellerSelectionViewHolder.ITravellerSelectionCallback {

    /**
     * The selected profile; null leaves every row unchecked.
     */
    private TravellerProfile travellerProfile = null;
    /**
     * Null until setSortHotelsClickSubject runs, so earlier taps only move the check mark.
     */
    private PublishSubject<TravellerProfile> sortHotelsClickSubject;

    public HotelTravellerSelectionAdapter(TravellerProfile travellerProfile) {

        this.travellerProfile = travellerProfile;
    }


    /**
     * Keeps the tapped profile as the selected one, rebinds every row so the check marks are
     * redrawn, then emits the tapped profile only if a
     * subject has been set.
     */
    @Override
    public void onSelectItem(int position, TravellerProfile travellerProfile) {

        this.travellerProfile = travellerProfile;
        // A full rebind is needed so the previously checked row is cleared as well, not only the
        // tapped row redrawn.
        notifyDataSetChanged();
        if(this.sortHotelsClickSubject != null) {
            this.sortHotelsClickSubject.onNext(travellerProfile);
        }
    }

    public void setSortHotelsClickSubject(PublishSubject<TravellerProfile> publishSubject) {

        this.sortHotelsClickSubject = publishSubject;
    }

    @Override
    @NonNull
    public HotelTravellerSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_traveller_selection_card,
                        new FrameLayout(parent.getContext()), false);
        // The adapter itself is passed as the callback, which is how a tap on the card reaches
        // onSelectItem.
        return new HotelTravellerSelectionViewHolder(view, this);
    }


    @Override
    public void onBindViewHolder(@NonNull HotelTravellerSelectionViewHolder viewHolder, int i) {

        super.onBindViewHolder(viewHolder, i);
        // Read from the row's binding after the base bind has run. The comparison uses ids, so a
        // different instance that carries the same id still shows as checked.
        TravellerProfile currTravellerProfile = viewHolder.getViewDataBinding().getTravellerProfile();
        NuTravellerSelectionCardBinding binding = (NuTravellerSelectionCardBinding) viewHolder.getViewDataBinding();
        binding.rbTraveller.setChecked(travellerProfile != null  && travellerProfile.getId() == currTravellerProfile.getId());
    }
}

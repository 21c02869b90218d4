/*
 * Shows one hotel amenity icon. Binding a HotelAmenitiesData sets the layout variable, then
 * updateHotelContent picks a drawable by amenity type and sets opacity from the status flag.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuHotelAmenityCardBinding;
import com.gonuclei.hotels.proto.v1.message.HotelAmenitiesData;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class HotelAmenityViewHolder extends BaseHotelViewHolder<NuHotelAmenityCardBinding, HotelAmenitiesData> {

    public HotelAmenityViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.t;
    }

    @Override
    public void setViewModel(HotelAmenitiesData viewModel) {
        super.setViewModel(viewModel);
        updateHotelContent(viewModel);
    }

    private void updateHotelContent(HotelAmenitiesData amenity) {
        // Unavailable amenities are shown faded
        if (amenity.getStatus()) {
            // Both branches set alpha, so a holder reused after showing an unavailable amenity
            // does not stay faded.
            getViewDataBinding().a.setAlpha(1.0f);
        } else {
            getViewDataBinding().a.setAlpha(0.3f);
        }
        // Visibility is restored before the switch because the UNRECOGNIZED case hides the view,
        // and a reused holder would otherwise stay hidden for a known amenity.
        ViewUtils.setVisibility(getViewDataBinding().a, View.VISIBLE);
        switch (amenity.getAmenity()) {
            case WIFI:
                getViewDataBinding().a.setImageResource(R.drawable.n);
                break;
            case TV:
                getViewDataBinding().a.setImageResource(R.drawable.m);
                break;
            case POOL:
                getViewDataBinding().a.setImageResource(R.drawable.k);
                break;
            case BREAKFAST:
                getViewDataBinding().a.setImageResource(R.drawable.l);
                break;
            case AC:
                getViewDataBinding().a.setImageResource(R.drawable.c);
                break;
            // UNRECOGNIZED is the generated protobuf enum value for a number this client's enum
            // does not define.
            case UNRECOGNIZED:
                ViewUtils.setVisibility(getViewDataBinding().a, View.GONE);
                break;
        }
    }

}

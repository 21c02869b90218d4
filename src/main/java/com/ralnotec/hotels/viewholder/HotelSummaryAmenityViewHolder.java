/*
 * Binds one hotel summary amenity. The layout gets the HotelAmenity as BR.amenity, and the icon is
 * loaded in code from a base URL given at construction. setViewModel calls the base binding first
 * and then starts the image load.
 */
package com.ralnotec.hotels.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuHotelSummaryAmenityCardBinding;
import com.gonuclei.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.sdk.utilities.ImageUtils;

public class HotelSummaryAmenityViewHolder extends BaseHotelViewHolder<NuHotelSummaryAmenityCardBinding, HotelAmenity> {
    private ImageView mIvAmenityIcon;
    private Context mContext;
    private String mImageBaseUrl;

    public HotelSummaryAmenityViewHolder(View itemView, String imageBaseUrl) {
        super(itemView);
        mIvAmenityIcon = itemView.findViewById(R.id.iv_amenity_icon);
        mContext = itemView.getContext();
        mImageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getViewBindingVariable() {
        return BR.amenity;
    }

    @Override
    public void setViewModel(HotelAmenity amenityModel) {
        super.setViewModel(amenityModel);
        // The full URL is the base URL and the amenity path joined as plain strings, so any
        // separator has to be in one of the two parts. A null base would add the text "null".
        ImageUtils.loadImageWithImagePlaceholder(mIvAmenityIcon,
                mImageBaseUrl + amenityModel.getImageUrl(), R.drawable.amenity_placeholder);
    }
}

/*
 * Shows one amenity in the booking details. The model goes through data binding, while the icon is
 * loaded separately. Its URL is built from the base URL given at construction plus the amenity's
 * image path, with the default color as placeholder.
 */
package com.ralnotec.hotels.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuHotelBookingAmenityCardBinding;
import com.gonuclei.hotels.proto.v1.message.Amenities;
import com.ralnotec.sdk.utilities.ImageUtils;

public class HotelBookingAmenityViewHolder extends BaseHotelViewHolder<NuHotelBookingAmenityCardBinding, Amenities> {

    private ImageView mIvAmenityIcon;
    private Context mContext;
    private String mImageBaseUrl;

    public HotelBookingAmenityViewHolder(View itemView, String imageBaseUrl) {
        super(itemView);
        mIvAmenityIcon = itemView.findViewById(R.id.X);
        mContext = itemView.getContext();
        mImageBaseUrl = imageBaseUrl;
    }

    @Override
    public int getViewBindingVariable() {
        return BR.u;
    }

    @Override
    public void setViewModel(Amenities viewModel) {
        super.setViewModel(viewModel);
        // Plain concatenation adds no separator, so base "icons/" and image "wifi.png" give
        // "icons/wifi.png", while base "icons" would give "iconswifi.png".
        ImageUtils.loadImageWithColorPlaceholder(mIvAmenityIcon,
                mImageBaseUrl + viewModel.getImage(), ImageUtils.getPlaceHolderDefaultColor());
    }
}

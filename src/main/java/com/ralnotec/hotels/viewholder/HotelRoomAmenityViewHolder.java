/*
 * Shows one room amenity as an icon and a title in a plain RecyclerView row. The views are looked
 * up once in the constructor, and bindView fills them for each item.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.views.NuTextView;

public class HotelRoomAmenityViewHolder extends RecyclerView.ViewHolder {
    private ImageView amenityImage;
    private NuTextView amenityName;

    public HotelRoomAmenityViewHolder(View itemView) {
        super(itemView);
        amenityImage = itemView.findViewById(R.id.iv_amenity_image);
        amenityName = itemView.findViewById(R.id.tv_amenity_name);
    }

    public void bindView(HotelAmenity amenity) {
        // The amenity URL is passed exactly as given, with no base URL in front. The colour
        // placeholder is handed to the loader with it.
        ImageUtils.loadImageWithColorPlaceholder(amenityImage,
                amenity.getImageUrl(), ImageUtils.getPlaceHolderDefaultColor());
        amenityName.setText(amenity.getAmenityTitle());
    }
}

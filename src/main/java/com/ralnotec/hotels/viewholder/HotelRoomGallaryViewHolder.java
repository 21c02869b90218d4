/*
 * Shows one room gallery image, with a fixed placeholder drawable for an item that has no URL. The
 * image view is looked up once, and bindView either sets the placeholder directly or hands the URL
 * to ImageUtils.
 */
package com.ralnotec.hotels.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelGalleryImageData;
import com.ralnotec.sdk.utilities.ImageUtils;

public class HotelRoomGallaryViewHolder extends RecyclerView.ViewHolder {
    private ImageView hotelImages;

    public HotelRoomGallaryViewHolder(View itemView) {
        super(itemView);
        hotelImages = (ImageView) itemView.findViewById(R.id.iv_hotel_image);

    }

    public void bindView(HotelGalleryImageData model) {
        // An empty gallery URL shows the placeholder and returns before loading.
        if (TextUtils.isEmpty(model.getGalleryUrl())) {
            hotelImages.setImageResource(R.drawable.hotel_gallery_placeholder);
            return;
        }
        // The same placeholder drawable is handed to the loader, so this path and the empty-URL
        // path use one image.
        ImageUtils.loadImageWithImagePlaceholder(hotelImages,
                model.getGalleryUrl(), R.drawable.hotel_gallery_placeholder);
    }
}

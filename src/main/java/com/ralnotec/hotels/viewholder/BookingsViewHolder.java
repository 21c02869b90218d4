/*
 * Shows one booking summary card without data binding. The constructor looks up the image and
 * three text views once, and bind fills them from a BookingData. The hotel image is loaded from
 * its URL with a drawable placeholder.
 */
package com.ralnotec.hotels.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.ralnotec.sdk.utilities.ImageUtils;

public class BookingsViewHolder extends RecyclerView.ViewHolder {

    private ImageView mHotelImage;
    private TextView mGuestDetails;
    private TextView mHotelDetails;
    private TextView mDates;

    public BookingsViewHolder(View view) {
        super(view);
        mHotelImage = view.findViewById(R.id.k0);
        mHotelDetails = view.findViewById(R.id.k3);
        mGuestDetails = view.findViewById(R.id.j3);
        mDates = view.findViewById(R.id.g3);
    }

    public void bind(BookingData data, Context context) {
        ImageUtils.loadImageWithImagePlaceholder(mHotelImage, data.getImageUrl(), R.drawable.p);
        mDates.setText(data.getTravelDate());
        mHotelDetails.setText(data.getHotelName());
        mGuestDetails.setText(data.getGuestDetail());
    }
}

/*
 * Binds one hotel card in the listing. The whole HotelItemData goes to the data-binding layout,
 * the amenity list goes to a nested adapter built once per holder, and updateHotelContent sets the
 * computed texts. setViewModel runs in that order on every bind, so each call sets every computed
 * view again and a recycled card keeps nothing from its last hotel.
 */
package com.ralnotec.hotels.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuHotelListingCardBinding;
import com.gonuclei.hotels.proto.v1.message.HotelItemData;
import com.ralnotec.hotels.adapter.HotelAmenityAdapter;

/**
 * Binds one hotel card in the listing. The HotelItemData reaches the layout as BR.hotelItem;
 * the rating, discount, distance and star texts are set in code here.
 */
public class HotelListViewHolder extends BaseHotelViewHolder<NuHotelListingCardBinding, HotelItemData> {

    private Context mContext;

    private HotelAmenityAdapter hotelAmenityAdapter;

    public HotelListViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // One adapter lives for the life of the holder; each bind swaps its data through
        // updateData instead of building a new adapter.
        hotelAmenityAdapter = new HotelAmenityAdapter();
        getViewDataBinding().amenitiesRecyclerView.setAdapter(hotelAmenityAdapter);
    }

    @Override
    public void bind() {
        super.bind();
    }

    @Override
    public int getViewBindingVariable() {
        return BR.hotelItem;
    }

    @Override
    public void setViewModel(HotelItemData hotelItemData) {
        super.setViewModel(hotelItemData);
        hotelAmenityAdapter.updateData(hotelItemData.getAmenitiesListList());
        updateHotelContent(hotelItemData);
    }

    private void updateHotelContent(HotelItemData hotelItemData) {
        String rating = hotelItemData.getRatingData().getRating();
        // An empty or zero rating keeps its raw text ("" or "0") with the circular_correct image
        // on a transparent background. "4.2" becomes "4.2/5" with a white star on
        // rating_background.
        if (TextUtils.isEmpty(rating) || Float.valueOf(rating) == 0) {
            getViewDataBinding().ratingBadge.ratingImage.setImageDrawable(ContextCompat.getDrawable(mContext,
                    R.drawable.circular_correct));
            getViewDataBinding().ratingBadge.ratingBackground.setBackgroundColor(Color.TRANSPARENT);
        } else {
            rating = String.format("%s/5", rating);
            getViewDataBinding().ratingBadge.ratingBackground.setBackgroundColor(mContext.getResources().getColor(R.color.rating_background));
            getViewDataBinding().ratingBadge.ratingImage.setImageDrawable(ContextCompat.getDrawable(mContext,
                    R.drawable.baseline_star_24_white));
        }
        // The text is set in both branches, so a recycled card never shows the previous hotel's
        // rating.
        getViewDataBinding().ratingBadge.ratingText.setText(rating);

        String discount = hotelItemData.getDiscount();
        // The match is exact, so "0%" hides both views but "0.0%" shows them.
        if (TextUtils.isEmpty(discount) || discount.equals("0%")) {
            getViewDataBinding().discountText.setVisibility(View.GONE);
            getViewDataBinding().discountLabel.setVisibility(View.GONE);
        } else {
            getViewDataBinding().discountText.setVisibility(View.VISIBLE);
            getViewDataBinding().discountLabel.setVisibility(View.VISIBLE);
        }
        // One decimal place is kept, so 2.46 reads "2.5 km away". String.format without a Locale
        // uses the device's default decimal separator.
        String formatDistance = String.format("%.1f km away", hotelItemData.getDistance());
        getViewDataBinding().distanceText.setText(formatDistance);

        // An empty or "0" star value reads "Hotel Star Rating: N/A", while "3" reads "3 Star
        // Hotel".
        if (TextUtils.isEmpty(hotelItemData.getStarValue()) || hotelItemData.getStarValue().equals("0")) {
            getViewDataBinding().starText.setText("Hotel Star Rating: N/A");
        } else {
            getViewDataBinding().starText.setText(String.format("%s Star Hotel", hotelItemData.getStarValue()));
        }
    }
}

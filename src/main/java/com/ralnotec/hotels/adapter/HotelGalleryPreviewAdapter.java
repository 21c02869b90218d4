/*
 * Supplies gallery pages to a ViewPager. Each page is a data-bound card inflated for one
 * HotelGalleryModel and added to the pager. The card's root view is returned as the page key, so
 * isViewFromObject compares by identity, and destroyItem removes that same view.
 */
package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuHotelGalleryPreviewCardBinding;
import com.ralnotec.hotels.model.HotelGalleryModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotelGalleryPreviewAdapter extends PagerAdapter {

    public LayoutInflater mLayoutInflater;
    private List<HotelGalleryModel> hotelGalleryModelList;

    /**
     * The context is dereferenced once to get the inflater; only the inflater is kept in a field,
     * not the context.
     */
    public HotelGalleryPreviewAdapter(List<HotelGalleryModel> hotelGalleryModelList, WeakReference<Context> context) {
        this.hotelGalleryModelList = hotelGalleryModelList;
        mLayoutInflater = (LayoutInflater) context.get()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return hotelGalleryModelList == null ? 0 : hotelGalleryModelList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HotelGalleryModel hotelGalleryModel = hotelGalleryModelList.get(position);
        NuHotelGalleryPreviewCardBinding hotelGalleryPreviewCardBinding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.nu_hotel_gallery_preview_card, container, false);
        // Binds the model through the generated hotelGalleryModel variable of the card layout.
        hotelGalleryPreviewCardBinding.setVariable(BR.hotelGalleryModel, hotelGalleryModel);
        ((ViewPager) container).addView(hotelGalleryPreviewCardBinding.getRoot(), 0);
        return hotelGalleryPreviewCardBinding.getRoot();
    }

}

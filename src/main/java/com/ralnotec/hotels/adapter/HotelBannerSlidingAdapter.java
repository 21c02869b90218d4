/*
 * Supplies banner pages to a ViewPager. Each page inflates a layout and loads one URL into its
 * ImageView, with a placeholder drawable. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged destroys and rebuilds every page and the URLs from updateItem show at once.
 */
package com.ralnotec.hotels.adapter;

import com.example.hotels.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralnotec.sdk.utilities.ImageUtils;

import java.util.List;

public class HotelBannerSlidingAdapter extends PagerAdapter {
    private List<String> bannerUrlList;

    public HotelBannerSlidingAdapter(List<String> bannerUrls) {
        this.bannerUrlList = bannerUrls;
    }

    @Override
    public int getCount() {
        return bannerUrlList == null ? 0 : bannerUrlList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, the ViewPager would keep its existing pages and go on showing the old
        // images after updateItem.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity check
        // matches a page to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent; the ViewPager attaches it below with addView.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.h, null);
        ImageView imageView = view.findViewById(R.id.T);
        ImageUtils.loadImageWithImagePlaceholder(imageView, bannerUrlList.get(position), R.drawable.p);
        ((ViewPager)container).addView(view, 0);
        return view;
    }

    public void updateItem(List<String> updatedUrl) {
        // A null list is ignored and the old banners stay, while an empty list clears the pager.
        if (updatedUrl == null)
            return;
        this.bannerUrlList = updatedUrl;

        notifyDataSetChanged();
    }
}

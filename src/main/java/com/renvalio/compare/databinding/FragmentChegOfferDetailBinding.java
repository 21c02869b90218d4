/*
 * Holds typed references to the offer detail screen's views and the offer details view model bound
 * to it. The views include the coupon area, like and dislike controls with their loader, the terms
 * links and dividers, the store header, a page loader, a content layout and an error view. A
 * subclass supplies the views to the constructor and implements setModel, which writes mModel.
 * Unlike the gift-card bindings, the variable here is named model rather than viewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.offers.CHEGOfferDetailsViewModel;

public abstract class FragmentChegOfferDetailBinding extends ViewDataBinding {
    /**
     * Each of the twenty view fields is final and non-null by annotation. Some are typed as plain
     * View or LinearLayout, so calls need only the methods of that type.
     */
    @NonNull
    public final TextView allCoupons;
    @NonNull
    public final View allCouponsBackground;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView copyCoupon;
    @NonNull
    public final TextView couponCode;
    @NonNull
    public final LinearLayout couponWraper;
    @NonNull
    public final ImageView dislike;
    @NonNull
    public final View errorLayout;
    @NonNull
    public final ImageView like;
    @NonNull
    public final View likeDislikeDivider;
    @NonNull
    public final TextView likeDislikeLabel;
    @NonNull
    public final ShimmerFrameLayout likeLoader;
    @NonNull
    public final TextView offerTc;
    @NonNull
    public final View offerTcDivider;
    @NonNull
    public final TextView offerTitle;
    @NonNull
    public final ShimmerFrameLayout pageLoader;
    @NonNull
    public final TextView rewardTc;
    @NonNull
    public final View rewardTcDivider;
    @NonNull
    public final View storeHeader;
    @NonNull
    public final TextView visitStore;

    /**
     * Read by the implementation when a click arrives, so clicks act on whichever model is set at
     * that moment.
     */
    @Bindable
    public CHEGOfferDetailsViewModel mModel;

    /**
     * The twenty views follow the alphabetical order of field names. The implementation's casts
     * must keep the same order, or views end up in the wrong fields.
     */
    public FragmentChegOfferDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView allCoupons, View allCouponsBackground, LinearLayout contentLayout, TextView copyCoupon, TextView couponCode, LinearLayout couponWraper, ImageView dislike, View errorLayout, ImageView like, View likeDislikeDivider, TextView likeDislikeLabel, ShimmerFrameLayout likeLoader, TextView offerTc, View offerTcDivider, TextView offerTitle, ShimmerFrameLayout pageLoader, TextView rewardTc, View rewardTcDivider, View storeHeader, TextView visitStore) {
        super(bindingComponent, root, localFieldCount);
        this.allCoupons = allCoupons;
        this.allCouponsBackground = allCouponsBackground;
        this.contentLayout = contentLayout;
        this.copyCoupon = copyCoupon;
        this.couponCode = couponCode;
        this.couponWraper = couponWraper;
        this.dislike = dislike;
        this.errorLayout = errorLayout;
        this.like = like;
        this.likeDislikeDivider = likeDislikeDivider;
        this.likeDislikeLabel = likeDislikeLabel;
        this.likeLoader = likeLoader;
        this.offerTc = offerTc;
        this.offerTcDivider = offerTcDivider;
        this.offerTitle = offerTitle;
        this.pageLoader = pageLoader;
        this.rewardTc = rewardTc;
        this.rewardTcDivider = rewardTcDivider;
        this.storeHeader = storeHeader;
        this.visitStore = visitStore;
    }

    public abstract void setModel(@Nullable CHEGOfferDetailsViewModel model);

    /**
     * Returns null until setModel has been called.
     */
    @Nullable
    public CHEGOfferDetailsViewModel getModel() {
        return mModel;
    }
}

/*
 * Exposes the gallery-more card's image and text views plus the GalleryMoreModel they show. The
 * subclass implements setGalleryMoreModel to store the model and schedule a rebind that fills both
 * views from it.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The last gallery thumbnail, with the count of the pictures not shown.
 */
public abstract class NuHotelSummaryGalleryMoreCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView moreImage;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView moreText;

  /**
   * Bindable, so changes to it are announced under BR.galleryMoreModel.
   */
  @Bindable
  protected com.ralnotec.hotels.model.GalleryMoreModel mGalleryMoreModel;

  protected NuHotelSummaryGalleryMoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView moreImage,
      com.ralnotec.sdk.views.NuTextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreImage = moreImage;
    this.moreText = moreText;
  }

  /**
   * Null is accepted, and both views are then bound from null values.
   */
  public abstract void setGalleryMoreModel(@Nullable com.ralnotec.hotels.model.GalleryMoreModel galleryMoreModel);

  @Nullable
  public com.ralnotec.hotels.model.GalleryMoreModel getGalleryMoreModel() {
    return mGalleryMoreModel;
  }
}

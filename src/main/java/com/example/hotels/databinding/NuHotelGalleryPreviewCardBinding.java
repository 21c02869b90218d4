/*
 * Declares the abstract binding for a layout with one ImageView, previewImage, and one bindable
 * HotelGalleryModel. getHotelGalleryModel returns the stored field. The abstract setter lets the
 * subclass store the model and schedule the rebind that loads its image.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One full-screen gallery picture.
 */
public abstract class NuHotelGalleryPreviewCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView previewImage;

  @Bindable
  protected com.ralnotec.hotels.model.HotelGalleryModel mHotelGalleryModel;

  protected NuHotelGalleryPreviewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
  }

  public abstract void setHotelGalleryModel(@Nullable com.ralnotec.hotels.model.HotelGalleryModel hotelGalleryModel);

  @Nullable
  public com.ralnotec.hotels.model.HotelGalleryModel getHotelGalleryModel() {
    return mHotelGalleryModel;
  }
}

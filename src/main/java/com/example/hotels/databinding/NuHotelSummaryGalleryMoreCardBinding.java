package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.model.GalleryMoreModel;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelSummaryGalleryMoreCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView galleryMoreImage;

  @NonNull
  public final NuTextView galleryMoreText;

  @Bindable
  protected GalleryMoreModel mGalleryMoreModel;

  protected NuHotelSummaryGalleryMoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView galleryMoreImage, NuTextView galleryMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryMoreImage = galleryMoreImage;
    this.galleryMoreText = galleryMoreText;
  }

  public abstract void setGalleryMoreModel(@Nullable GalleryMoreModel galleryMoreModel);

  @Nullable
  public GalleryMoreModel getGalleryMoreModel() {
    return mGalleryMoreModel;
  }
}

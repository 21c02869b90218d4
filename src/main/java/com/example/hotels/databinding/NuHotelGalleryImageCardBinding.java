package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NuHotelGalleryImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView galleryImage;

  @Bindable
  protected String mI;

  protected NuHotelGalleryImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView galleryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryImage = galleryImage;
  }

  public abstract void setI(@Nullable String i);

  @Nullable
  public String getI() {
    return mI;
  }
}

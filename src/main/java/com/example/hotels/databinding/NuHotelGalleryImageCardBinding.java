/*
 * Declares the abstract binding for a layout with one ImageView, galleryImage, and one bindable
 * String, mI. getI reads the field directly. setI is left abstract so the subclass can store the
 * value and schedule the rebind that pushes it into the image.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One picture of a room's gallery.
 */
public abstract class NuHotelGalleryImageCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView galleryImage;

  @Bindable
  protected java.lang.String mI;

  protected NuHotelGalleryImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView galleryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryImage = galleryImage;
  }

  public abstract void setI(@Nullable java.lang.String I);

  @Nullable
  public java.lang.String getI() {
    return mI;
  }
}

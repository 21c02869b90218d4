/*
 * Declares the thumbnail's image view and one bindable gallery model. The subclass implements
 * setX, which stores the model and schedules the image update from its URL.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One gallery thumbnail.
 */
public abstract class NuGalleryThumbnailCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView thumbnailImage;

  /**
   * Read by getX and by the subclass's executeBindings; null is allowed and passes a null URL on.
   */
  @Bindable
  protected com.ralnotec.hotels.model.HotelGalleryModel mX;

  protected NuGalleryThumbnailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
  }

  public abstract void setX(@Nullable com.ralnotec.hotels.model.HotelGalleryModel x);

  @Nullable
  public com.ralnotec.hotels.model.HotelGalleryModel getX() {
    return mX;
  }
}

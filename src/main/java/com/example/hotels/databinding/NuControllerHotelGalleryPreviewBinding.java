/*
 * Holds typed references to the gallery preview screen's views: an included toolbar binding, the
 * photo pager, three text views and the room selection button. A concrete subclass passes them in
 * once through the protected constructor, and the final fields never change after that.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import androidx.viewpager.widget.ViewPager;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuControllerHotelGalleryPreviewBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout, not a plain view. Its own views are
   * reached through it.
   */
  @NonNull
  public final NuToolbarHotelGalleryPreviewBinding toolbarLayout;

  @NonNull
  public final ViewPager galleryViewPager;

  @NonNull
  public final NuTextView captionText;

  @NonNull
  public final NuTextView photoCountText;

  @NonNull
  public final NuTextView priceView;

  @NonNull
  public final Button selectRoomButton;

  protected NuControllerHotelGalleryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, NuToolbarHotelGalleryPreviewBinding toolbarLayout, ViewPager galleryViewPager, NuTextView captionText, NuTextView photoCountText, NuTextView priceView, Button selectRoomButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.galleryViewPager = galleryViewPager;
    this.captionText = captionText;
    this.photoCountText = photoCountText;
    this.priceView = priceView;
    this.selectRoomButton = selectRoomButton;
  }
}

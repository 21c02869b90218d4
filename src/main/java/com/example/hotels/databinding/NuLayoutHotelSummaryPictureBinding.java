/*
 * Exposes the hotel summary's main image and thumbnail gallery list as final fields, which a
 * concrete subclass sets once.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The summary's main picture and its thumbnails.
 */
public abstract class NuLayoutHotelSummaryPictureBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mainImage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView galleryRecyclerView;

  /**
   * Both views arrive already located in the inflated layout.
   */
  protected NuLayoutHotelSummaryPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView mainImage, androidx.recyclerview.widget.RecyclerView galleryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.galleryRecyclerView = galleryRecyclerView;
  }
}

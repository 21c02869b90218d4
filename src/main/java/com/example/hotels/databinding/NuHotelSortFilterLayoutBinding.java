/*
 * Exposes the layout's single ShimmerLayout as a typed, non-null field. The subclass finds the
 * view and passes it in.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The shimmer shown while the listing loads.
 */
public abstract class NuHotelSortFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.shimmer.ShimmerLayout filterShimmerView;

  /**
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected NuHotelSortFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.shimmer.ShimmerLayout filterShimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterShimmerView = filterShimmerView;
  }
}

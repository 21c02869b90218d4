/*
 * Holds typed references to the room selection screen's views. These include an included toolbar
 * binding, an amenity list panel with its container and outside area, the room list, a progress
 * bar, an error view, and the select button with its label and price texts. A concrete subclass
 * supplies them all once through the protected constructor, and the final fields never change
 * afterwards.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.vitals.view.shimmer.ShimmerRecyclerView;

/**
 * Base type of the room selection screen; its fields follow the casts of
 * NuControllerHotelRoomSelectionBindingImpl and the names HotelRoomSelectionController reads.
 */
public abstract class NuControllerHotelRoomSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amenityListBox;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ChangeHandlerFrameLayout amenityContainer;

  /**
   * Typed as a RelativeLayout rather than a Button, so Button-specific methods are not available
   * on it.
   */
  @NonNull
  public final RelativeLayout selectRoomButton;

  /**
   * This is the binding of the included toolbar layout, not a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final NuHotelRoomSelectionToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout partnerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View amenityListBoxOutside;

  /**
   * This shimmer list type comes from a different package than the one the hotel listing binding
   * uses, so the two types are not interchangeable.
   */
  @NonNull
  public final ShimmerRecyclerView roomSelectionRecyclerView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final NuTextView ctaLabelText;

  @NonNull
  public final NuTextView priceText;

  @NonNull
  public final View bottomDivider;

  protected NuControllerHotelRoomSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout amenityListBox, ErrorView errorView, ChangeHandlerFrameLayout amenityContainer, RelativeLayout selectRoomButton, NuHotelRoomSelectionToolbarBinding toolbarLayout, LinearLayout partnerLayout, ProgressBar progressBar, View amenityListBoxOutside, ShimmerRecyclerView roomSelectionRecyclerView, View topDivider, NuTextView ctaLabelText, NuTextView priceText, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityListBox = amenityListBox;
    this.errorView = errorView;
    this.amenityContainer = amenityContainer;
    this.selectRoomButton = selectRoomButton;
    this.toolbarLayout = toolbarLayout;
    this.partnerLayout = partnerLayout;
    this.progressBar = progressBar;
    this.amenityListBoxOutside = amenityListBoxOutside;
    this.roomSelectionRecyclerView = roomSelectionRecyclerView;
    this.topDivider = topDivider;
    this.ctaLabelText = ctaLabelText;
    this.priceText = priceText;
    this.bottomDivider = bottomDivider;
  }
}

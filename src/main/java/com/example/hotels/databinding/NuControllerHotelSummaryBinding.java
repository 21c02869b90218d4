package com.example.hotels.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

/**
 * Base type for the hotel summary binding. It exposes the containers, the title views and the six
 * included section bindings so callers can fill each section.
 */
public abstract class NuControllerHotelSummaryBinding extends ViewDataBinding {

  /**
   * Parameter order must match the implementation's super call. Each included section arrives as
   * its own binding, not as a view.
   */
  public NuControllerHotelSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nestedScrollView, ErrorView errorView,
      ChangeHandlerFrameLayout hotelContentFrameLayout, RelativeLayout layoutContainer,
      NuHotelSummaryBookingLayoutBinding layoutHotelSummaryBooking,
      NuLayoutHotelSummaryPolicyBinding layoutHotelSummaryPolicy, LinearLayout linearContainer,
      ProgressBar progressBar, View topDividerView, NuHotelSummaryAmenitiesBinding nuAmenities,
      NuLayoutHotelDetailCardBinding nuLayoutHotelDetailCard,
      NuLayoutHotelSummaryDirectionBinding nuLayoutHotelSummaryDirection,
      NuLayoutHotelSummaryPictureBinding nuLayoutHotelSummaryPicture,
      NuToolbarSummaryBinding toolbarSummary, NuTextView tvDetailedView, NuTextView tvSummaryTitle,
      NuTextView tvSummarySubTitle, View viewBottomDivider) {
    // _localFieldCount sets how many observables the subclass may register and route through
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.hotelContentFrameLayout = hotelContentFrameLayout;
    this.layoutContainer = layoutContainer;
    this.layoutHotelSummaryBooking = layoutHotelSummaryBooking;
    this.layoutHotelSummaryPolicy = layoutHotelSummaryPolicy;
    this.linearContainer = linearContainer;
    this.topDividerView = topDividerView;
    this.nuAmenities = nuAmenities;
    this.nuLayoutHotelDetailCard = nuLayoutHotelDetailCard;
    this.nuLayoutHotelSummaryDirection = nuLayoutHotelSummaryDirection;
    this.nuLayoutHotelSummaryPicture = nuLayoutHotelSummaryPicture;
    this.toolbarSummary = toolbarSummary;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvSummarySubTitle = tvSummarySubTitle;
    this.viewBottomDivider = viewBottomDivider;
  }

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ChangeHandlerFrameLayout hotelContentFrameLayout;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final NuHotelSummaryBookingLayoutBinding layoutHotelSummaryBooking;

  @NonNull
  public final NuLayoutHotelSummaryPolicyBinding layoutHotelSummaryPolicy;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final NuHotelSummaryAmenitiesBinding nuAmenities;

  @NonNull
  public final NuLayoutHotelDetailCardBinding nuLayoutHotelDetailCard;

  @NonNull
  public final NuLayoutHotelSummaryDirectionBinding nuLayoutHotelSummaryDirection;

  @NonNull
  public final NuLayoutHotelSummaryPictureBinding nuLayoutHotelSummaryPicture;

  @NonNull
  public final NuToolbarSummaryBinding toolbarSummary;

  @NonNull
  public final NuTextView tvSummaryTitle;

  @NonNull
  public final NuTextView tvSummarySubTitle;

  @NonNull
  public final View viewBottomDivider;
}

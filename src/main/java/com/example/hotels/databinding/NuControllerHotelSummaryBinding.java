/*
 * Declares the typed fields for the hotel summary screen. These are plain views, such as the
 * select-room button, price text and bottom divider, and child bindings for the toolbar, gallery,
 * detail card, directions, amenities, booking details and policy sections. A subclass supplies
 * each view and child binding it located, plus the observable-slot count, which goes to
 * ViewDataBinding. The constructor stores the ones kept as final fields. There is no bindable
 * variable, so code reaches the screen's parts through these references.
 */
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

public abstract class NuControllerHotelSummaryBinding extends ViewDataBinding {

  public NuControllerHotelSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nestedScrollView, ErrorView errorView,
      ChangeHandlerFrameLayout amenityContainer, RelativeLayout amenityListLayout,
      NuHotelSummaryBookingLayoutBinding bookingDetailsLayout,
      NuLayoutHotelSummaryPolicyBinding policyLayout, LinearLayout selectRoomButton,
      ProgressBar progressBar, View amenityOverlay, NuHotelSummaryAmenitiesBinding amenityLayout,
      NuLayoutHotelDetailCardBinding hotelDetailLayout,
      NuLayoutHotelSummaryDirectionBinding directionLayout,
      NuLayoutHotelSummaryPictureBinding galleryLayout,
      NuToolbarSummaryBinding toolbarLayout, NuTextView tvDetailedView, NuTextView priceText,
      NuTextView ctaLabelText, View viewBottomDivider) {
    // _localFieldCount fixes how many observable slots a subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.amenityContainer = amenityContainer;
    this.amenityListLayout = amenityListLayout;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.policyLayout = policyLayout;
    this.selectRoomButton = selectRoomButton;
    this.amenityOverlay = amenityOverlay;
    this.amenityLayout = amenityLayout;
    this.hotelDetailLayout = hotelDetailLayout;
    this.directionLayout = directionLayout;
    this.galleryLayout = galleryLayout;
    this.toolbarLayout = toolbarLayout;
    this.priceText = priceText;
    this.ctaLabelText = ctaLabelText;
    this.viewBottomDivider = viewBottomDivider;
  }

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ChangeHandlerFrameLayout amenityContainer;

  @NonNull
  public final RelativeLayout amenityListLayout;

  /**
   * Child bindings such as this one are separate ViewDataBinding objects for included layouts. As
   * in the other screens' bindings here, they are linked with setContainedBinding and run through
   * executeBindingsOn.
   */
  @NonNull
  public final NuHotelSummaryBookingLayoutBinding bookingDetailsLayout;

  @NonNull
  public final NuLayoutHotelSummaryPolicyBinding policyLayout;

  /**
   * Typed as LinearLayout, so the subclass's cast of the mapped view must match this type.
   */
  @NonNull
  public final LinearLayout selectRoomButton;

  @NonNull
  public final View amenityOverlay;

  @NonNull
  public final NuHotelSummaryAmenitiesBinding amenityLayout;

  @NonNull
  public final NuLayoutHotelDetailCardBinding hotelDetailLayout;

  @NonNull
  public final NuLayoutHotelSummaryDirectionBinding directionLayout;

  @NonNull
  public final NuLayoutHotelSummaryPictureBinding galleryLayout;

  /**
   * The toolbar's own views are reached through this child binding rather than through the root
   * view.
   */
  @NonNull
  public final NuToolbarSummaryBinding toolbarLayout;

  @NonNull
  public final NuTextView priceText;

  @NonNull
  public final NuTextView ctaLabelText;

  @NonNull
  public final View viewBottomDivider;
}

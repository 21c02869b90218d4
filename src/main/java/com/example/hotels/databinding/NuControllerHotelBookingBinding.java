/*
 * Declares typed handles for the hotel booking landing layout and one bindable controller
 * variable. A concrete subclass fills the four view fields through the constructor once the view
 * tree has been mapped, and supplies the setter that stores the controller and schedules a rebind.
 * Callers read the views directly and read the controller back through the getter.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The hotels home below the search box: its sections, a loading view and the error view.
 */
public abstract class NuControllerHotelBookingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout landingContainer;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView errorView;

  /**
   * Holds whatever was last passed to setLandingController. It is null until then and is returned
   * unchanged by the getter.
   */
  @Bindable
  protected com.ralnotec.hotels.controller.landing.HotelLandingController mLandingController;

  protected NuControllerHotelBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentLayout,
      android.widget.LinearLayout landingContainer,
      android.widget.ProgressBar loadingView,
      com.ralnotec.sdk.base.views.ErrorView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.landingContainer = landingContainer;
    this.loadingView = loadingView;
    this.errorView = errorView;
  }

  public abstract void setLandingController(@Nullable com.ralnotec.hotels.controller.landing.HotelLandingController landingController);

  @Nullable
  public com.ralnotec.hotels.controller.landing.HotelLandingController getLandingController() {
    return mLandingController;
  }
}

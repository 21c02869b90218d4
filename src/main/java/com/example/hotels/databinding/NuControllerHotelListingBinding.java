/*
 * Declares typed handles for the hotel listing screen: nine plain views, four included layout
 * bindings and the bindable listing controller. A concrete subclass supplies every view reference
 * through the constructor and implements setController, which stores the controller and schedules
 * a rebind. getController then returns that stored value.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The hotels listing: toolbar, the hotels, the sort and filter bar, the panels they open, the search box over it, and the no-content and error views.
 */
public abstract class NuControllerHotelListingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentLayout;

  /**
   * The list view whose adapter and items the concrete binding feeds from the controller's hotel
   * list observable.
   */
  @NonNull
  public final com.ralnotec.sdk.shimmer.ShimmerRecyclerView shimmerRecyclerView;

  @NonNull
  public final com.ralnotec.hotels.util.viewutil.HotelFilterBottomView filterSortBar;

  @NonNull
  public final android.widget.LinearLayout noContentView;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  /**
   * Shown for failures. The concrete binding maps it from the network_error_view id, not an
   * errorView id.
   */
  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView errorView;

  @NonNull
  public final android.widget.FrameLayout searchBoxView;

  @NonNull
  public final android.view.View searchBoxOutside;

  /**
   * Frame layout that serves as a router container for the search box content, so screens can be
   * pushed into it.
   */
  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout searchBoxRouterHost;

  /**
   * The included layout bindings start here. Each is a full binding object rather than a view, and
   * the toolbar one receives the search observable during binding.
   */
  @NonNull
  public final com.example.hotels.databinding.NuHotelListingToolbarBinding toolbar;

  @NonNull
  public final com.example.hotels.databinding.NuHotelSortFilterLayoutBinding shimmerHolder;

  @NonNull
  public final com.example.hotels.databinding.NuHotelSortBoxBinding sortPanel;

  @NonNull
  public final com.example.hotels.databinding.NuHotelFilterBoxBinding filterPanel;

  /**
   * Set through setController and null until then. The concrete binding reads its hotel list and
   * search observables from it.
   */
  @Bindable
  protected com.ralnotec.hotels.controller.listing.HotelListingController mController;

  /**
   * _localFieldCount is passed to the base class, which uses it to size its table of observed
   * fields.
   */
  protected NuControllerHotelListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentLayout,
      com.ralnotec.sdk.shimmer.ShimmerRecyclerView shimmerRecyclerView,
      com.ralnotec.hotels.util.viewutil.HotelFilterBottomView filterSortBar,
      android.widget.LinearLayout noContentView,
      android.widget.ProgressBar loadingView,
      com.ralnotec.sdk.base.views.ErrorView errorView,
      android.widget.FrameLayout searchBoxView,
      android.view.View searchBoxOutside,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout searchBoxRouterHost,
      com.example.hotels.databinding.NuHotelListingToolbarBinding toolbar,
      com.example.hotels.databinding.NuHotelSortFilterLayoutBinding shimmerHolder,
      com.example.hotels.databinding.NuHotelSortBoxBinding sortPanel,
      com.example.hotels.databinding.NuHotelFilterBoxBinding filterPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.shimmerRecyclerView = shimmerRecyclerView;
    this.filterSortBar = filterSortBar;
    this.noContentView = noContentView;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.searchBoxView = searchBoxView;
    this.searchBoxOutside = searchBoxOutside;
    this.searchBoxRouterHost = searchBoxRouterHost;
    this.toolbar = toolbar;
    this.shimmerHolder = shimmerHolder;
    this.sortPanel = sortPanel;
    this.filterPanel = filterPanel;
  }

  public abstract void setController(@Nullable com.ralnotec.hotels.controller.listing.HotelListingController controller);

  @Nullable
  public com.ralnotec.hotels.controller.listing.HotelListingController getController() {
    return mController;
  }
}

/*
 * Gives code typed access to the views of the nu_flight_listing layout, with one final field for
 * each view that has an id and for the shimmer layout of the quick-filter bar. It also holds two
 * nested bindings, for the included quick-filter bar and the sort-and-filter button. The static
 * inflate overloads build a new view tree from that layout, and the bind overloads attach to a
 * tree that already exists. Both go through ViewDataBinding, which creates the concrete subclass
 * that finds each view and passes it to the constructor. The overloads without a component
 * argument pass DataBindingUtil's default component. Every field is assigned once, in the
 * constructor, and never changes after that.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

/**
 * Abstract: the layout declares no variables, so this type has only view fields, and a subclass
 * does the lookup that fills them.
 */
public abstract class NuFlightListingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button bottomCtaBtn;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView breakUpFareTv;

  @NonNull
  public final android.widget.FrameLayout contentView;

  @NonNull
  public final android.widget.RelativeLayout ctaBottomViewLl;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView departTextView;

  @NonNull
  public final android.widget.ImageView editsearchicon;

  @NonNull
  public final android.widget.FrameLayout errorView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView finalPayableAmount;

  /**
   * Conductor's ChangeHandlerFrameLayout is the container a Conductor Router attaches to, so
   * controllers can be pushed into this area of the screen.
   */
  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout flightListingSearchBox;

  @NonNull
  public final android.widget.LinearLayout flightListingSearchView;

  @NonNull
  public final android.widget.ImageView flightlistingback;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * hiding it hides those views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group group;

  @NonNull
  public final android.widget.ImageView journeyIcon;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView journeyInfoTextview;

  @NonNull
  public final com.ralnotec.sdk.shimmer.ShimmerRecyclerView leftPaneRv;

  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView listingErrorView;

  @NonNull
  public final android.widget.TextView loaderText;

  @NonNull
  public final android.widget.LinearLayout loaderTextLayout;

  @NonNull
  public final android.widget.TextView modifyTextview;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView oldPayableAmountTv;

  /**
   * This is the binding of an included layout, not a view: reach its views through its own fields,
   * for example oneWayBottomQuickFilter.rvQuickFilter.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightQuickFilterBarBinding oneWayBottomQuickFilter;

  @NonNull
  public final android.widget.ImageView orderInfoIv;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView passengerCountTextview;

  @NonNull
  public final com.ralnotec.sdk.shimmer.ShimmerLayout quickFilterShimmerView;

  @NonNull
  public final com.ralnotec.sdk.shimmer.ShimmerRecyclerView rightPaneRv;

  @NonNull
  public final com.ralnotec.flights.view.CustomFadeSlidingPaneLayout slidingPanel;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView srcTextview;

  @NonNull
  public final android.widget.FrameLayout twoWayProceedButton;

  /**
   * Also a nested binding: set the count shown on this button with
   * twoWaySortAndFilterButton.setFilterCount(...), not by changing the view directly.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding twoWaySortAndFilterButton;

  @NonNull
  public final android.view.View viewTouchOutside;

  /**
   * The views arrive in the same order as the fields. _localFieldCount is the number of observable
   * slots ViewDataBinding reserves; the subclass passes 2, one for each nested binding.
   */
  protected NuFlightListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button bottomCtaBtn,
      com.ralnotec.sdk.views.NuTextView breakUpFareTv,
      android.widget.FrameLayout contentView,
      android.widget.RelativeLayout ctaBottomViewLl,
      com.ralnotec.sdk.views.NuTextView departTextView,
      android.widget.ImageView editsearchicon,
      android.widget.FrameLayout errorView,
      com.ralnotec.sdk.views.NuTextView finalPayableAmount,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout flightListingSearchBox,
      android.widget.LinearLayout flightListingSearchView,
      android.widget.ImageView flightlistingback,
      androidx.constraintlayout.widget.Group group,
      android.widget.ImageView journeyIcon,
      com.ralnotec.sdk.views.NuTextView journeyInfoTextview,
      com.ralnotec.sdk.shimmer.ShimmerRecyclerView leftPaneRv,
      com.ralnotec.sdk.base.views.ErrorView listingErrorView,
      android.widget.TextView loaderText,
      android.widget.LinearLayout loaderTextLayout,
      android.widget.TextView modifyTextview,
      com.ralnotec.sdk.views.NuTextView oldPayableAmountTv,
      com.ralnotec.flights.databinding.NuFlightQuickFilterBarBinding oneWayBottomQuickFilter,
      android.widget.ImageView orderInfoIv,
      com.ralnotec.sdk.views.NuTextView passengerCountTextview,
      com.ralnotec.sdk.shimmer.ShimmerLayout quickFilterShimmerView,
      com.ralnotec.sdk.shimmer.ShimmerRecyclerView rightPaneRv,
      com.ralnotec.flights.view.CustomFadeSlidingPaneLayout slidingPanel,
      com.ralnotec.sdk.views.NuTextView srcTextview,
      android.widget.FrameLayout twoWayProceedButton,
      com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding twoWaySortAndFilterButton,
      android.view.View viewTouchOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCtaBtn = bottomCtaBtn;
    this.breakUpFareTv = breakUpFareTv;
    this.contentView = contentView;
    this.ctaBottomViewLl = ctaBottomViewLl;
    this.departTextView = departTextView;
    this.editsearchicon = editsearchicon;
    this.errorView = errorView;
    this.finalPayableAmount = finalPayableAmount;
    this.flightListingSearchBox = flightListingSearchBox;
    this.flightListingSearchView = flightListingSearchView;
    this.flightlistingback = flightlistingback;
    this.group = group;
    this.journeyIcon = journeyIcon;
    this.journeyInfoTextview = journeyInfoTextview;
    this.leftPaneRv = leftPaneRv;
    this.listingErrorView = listingErrorView;
    this.loaderText = loaderText;
    this.loaderTextLayout = loaderTextLayout;
    this.modifyTextview = modifyTextview;
    this.oldPayableAmountTv = oldPayableAmountTv;
    this.oneWayBottomQuickFilter = oneWayBottomQuickFilter;
    this.orderInfoIv = orderInfoIv;
    this.passengerCountTextview = passengerCountTextview;
    this.quickFilterShimmerView = quickFilterShimmerView;
    this.rightPaneRv = rightPaneRv;
    this.slidingPanel = slidingPanel;
    this.srcTextview = srcTextview;
    this.twoWayProceedButton = twoWayProceedButton;
    this.twoWaySortAndFilterButton = twoWaySortAndFilterButton;
    this.viewTouchOutside = viewTouchOutside;
  }

  @NonNull
  public static NuFlightListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies the layout params for the top view.
    return ViewDataBinding.<NuFlightListingBinding>inflateInternal(inflater, R.layout.nu_flight_listing, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout_* attributes of the top view, so the
    // caller must set layout params when it adds the view.
    return ViewDataBinding.<NuFlightListingBinding>inflateInternal(inflater, R.layout.nu_flight_listing, null, false, component);
  }

  public static NuFlightListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a tree inflated from nu_flight_listing.
    return (NuFlightListingBinding)bind(component, view, R.layout.nu_flight_listing);
  }
}

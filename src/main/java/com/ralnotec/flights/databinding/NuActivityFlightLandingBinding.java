/*
 * Abstract binding for the flights landing layout. It exposes flightDfpPoster, the landingSv
 * scroll view, the included toolbar binding and three containers: recentSerachesContainer,
 * searchboxContainer and upcomingBooking. Every inflate and bind overload routes to
 * ViewDataBinding with R.layout.nu_activity_flight_landing. The overloads without a component
 * argument pass DataBindingUtil's default component. A subclass resolves and casts the views.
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

public abstract class NuActivityFlightLandingBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.dfp.views.DfpPosterView flightDfpPoster;

  @NonNull
  public final android.widget.ScrollView landingSv;

  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsToolbarBinding nuToolbarLanding;

  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout recentSerachesContainer;

  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout searchboxContainer;

  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout upcomingBooking;

  /**
   * The six views arrive already resolved and cast by the subclass, in the order the fields are
   * declared, and are only stored here.
   */
  protected NuActivityFlightLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.dfp.views.DfpPosterView flightDfpPoster, android.widget.ScrollView landingSv,
      com.ralnotec.flights.databinding.NuFlightsToolbarBinding nuToolbarLanding,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout recentSerachesContainer,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout searchboxContainer,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout upcomingBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightDfpPoster = flightDfpPoster;
    this.landingSv = landingSv;
    this.nuToolbarLanding = nuToolbarLanding;
    this.recentSerachesContainer = recentSerachesContainer;
    this.searchboxContainer = searchboxContainer;
    this.upcomingBooking = upcomingBooking;
  }

  @NonNull
  public static NuActivityFlightLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so any component set there as the default
    // applies to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuActivityFlightLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<NuActivityFlightLandingBinding>inflateInternal(inflater, R.layout.nu_activity_flight_landing, root, attachToRoot, component);
  }

  @NonNull
  public static NuActivityFlightLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuActivityFlightLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<NuActivityFlightLandingBinding>inflateInternal(inflater, R.layout.nu_activity_flight_landing, null, false, component);
  }

  public static NuActivityFlightLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuActivityFlightLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout, then narrows it to this type.
    return (NuActivityFlightLandingBinding)bind(component, view, R.layout.nu_activity_flight_landing);
  }
}

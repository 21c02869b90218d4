/*
 * Gives typed access to the views of the nu_activity_flights layout: the included toolbar binding
 * and the container from the Conductor library. Callers either inflate the layout through one of
 * the static inflate methods or attach to an already inflated root with bind. Both paths go
 * through the ViewDataBinding machinery, which builds the concrete subclass and fills the two
 * final fields through the protected constructor.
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

public abstract class NuActivityFlightsBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsToolbarBinding nuToolbar;

  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout bookingsPagerContainer;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observable slots to
   * track, and both views must already be located in the inflated tree.
   */
  protected NuActivityFlightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.flights.databinding.NuFlightsToolbarBinding nuToolbar,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout bookingsPagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nuToolbar = nuToolbar;
    this.bookingsPagerContainer = bookingsPagerContainer;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters and the new
   * view is not added to it.
   */
  @NonNull
  public static NuActivityFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuActivityFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuActivityFlightsBinding>inflateInternal(inflater, R.layout.nu_activity_flights, root, attachToRoot, component);
  }

  @NonNull
  public static NuActivityFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuActivityFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuActivityFlightsBinding>inflateInternal(inflater, R.layout.nu_activity_flights, null, false, component);
  }

  /**
   * The view must be the root of an inflated nu_activity_flights layout; the default component
   * from DataBindingUtil is used.
   */
  public static NuActivityFlightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuActivityFlightsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuActivityFlightsBinding)bind(component, view, R.layout.nu_activity_flights);
  }
}

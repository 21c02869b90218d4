/*
 * Gives typed access to the views of nu_activity_flights_details: the ChangeHandlerFrameLayout
 * container and the toolbar, which is included as its own binding. The static inflate overloads
 * create the view tree from that layout, and bind attaches to a root already inflated from it.
 * Each variant passes through ViewDataBinding, which builds the concrete subclass and hands both
 * views to the protected constructor.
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
 * Binding of the flight details activity: toolbar and the details controller's container.
 */
public abstract class NuActivityFlightsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout flightDetailsContainer;

  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsToolbarBinding flightDetailsToolbarLayout;

  /**
   * Argument order is container first, toolbar second, and the subclass must match this order when
   * casting its bindings array entries.
   */
  protected NuActivityFlightsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout flightDetailsContainer,
      com.ralnotec.flights.databinding.NuFlightsToolbarBinding flightDetailsToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightDetailsContainer = flightDetailsContainer;
    this.flightDetailsToolbarLayout = flightDetailsToolbarLayout;
  }

  /**
   * A null root with attachToRoot false gives a detached view. A non-null root with false only
   * lends its layout parameters.
   */
  @NonNull
  public static NuActivityFlightsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuActivityFlightsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuActivityFlightsDetailsBinding>inflateInternal(inflater, R.layout.nu_activity_flights_details, root, attachToRoot, component);
  }

  /**
   * Same as inflating with no parent: root is null and attachToRoot is false.
   */
  @NonNull
  public static NuActivityFlightsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuActivityFlightsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuActivityFlightsDetailsBinding>inflateInternal(inflater, R.layout.nu_activity_flights_details, null, false, component);
  }

  /**
   * The view has to be the root of an inflated nu_activity_flights_details layout.
   */
  public static NuActivityFlightsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuActivityFlightsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuActivityFlightsDetailsBinding)bind(component, view, R.layout.nu_activity_flights_details);
  }
}

/*
 * Holds typed references to the three views of the nu_flight_fare_details layout and offers static
 * factories for it. The inflate overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), which call ViewDataBinding.inflateInternal with the
 * layout id. bind does the same through ViewDataBinding.bind and casts the result.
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
 * Binding of the fare breakup sheet: toolbar, one row per fare line and OK.
 */
public abstract class NuFlightFareDetailsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.Button ctaOk;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fareBreakUpRv;

  /**
   * Typed as the AppCompat Toolbar class, not the platform one.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarFragment;

  /**
   * Views arrive already found; the subclass decides which mapped slot feeds each parameter.
   */
  protected NuFlightFareDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button ctaOk,
      androidx.recyclerview.widget.RecyclerView fareBreakUpRv,
      androidx.appcompat.widget.Toolbar toolbarFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaOk = ctaOk;
    this.fareBreakUpRv = fareBreakUpRv;
    this.toolbarFragment = toolbarFragment;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static NuFlightFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightFareDetailsBinding>inflateInternal(inflater, R.layout.nu_flight_fare_details, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached.
   */
  @NonNull
  public static NuFlightFareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuFlightFareDetailsBinding>inflateInternal(inflater, R.layout.nu_flight_fare_details, null, false, component);
  }

  /**
   * view must be the root of an inflated nu_flight_fare_details layout.
   */
  public static NuFlightFareDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the library binds for this layout id to this type.
   */
  @Deprecated
  public static NuFlightFareDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFlightFareDetailsBinding)bind(component, view, R.layout.nu_flight_fare_details);
  }
}

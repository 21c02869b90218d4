/*
 * Gives typed access to the leg header layout's icon and its two text views, plus the Leg the
 * header shows. inflate builds the binding from nu_flights_leg_header, and bind wraps a view
 * already inflated from it. NuFlightsLegHeaderBindingImpl then fills tvLegRoute and tvLegFlight
 * from the Leg passed to setLeg. getLeg only returns the stored reference and starts no rebind.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

/**
 * Binding of a leg's header: airline icon, route and flight.
 */
public abstract class NuFlightsLegHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFlightIcon;

  @NonNull
  public final android.widget.TextView tvLegFlight;

  @NonNull
  public final android.widget.TextView tvLegRoute;

  /**
   * Marked Bindable, so changes are reported under the leg property id. It stays null until setLeg
   * is called.
   */
  @Bindable
  protected com.ralnotec.flight.v1.Leg mLeg;

  protected NuFlightsLegHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivFlightIcon,
      android.widget.TextView tvLegFlight,
      android.widget.TextView tvLegRoute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlightIcon = ivFlightIcon;
    this.tvLegFlight = tvLegFlight;
    this.tvLegRoute = tvLegRoute;
  }

  /**
   * Left abstract so that the subclass stores the value, flags it dirty and schedules the text
   * update in a single step.
   */
  public abstract void setLeg(@Nullable com.ralnotec.flight.v1.Leg leg);

  @Nullable
  public com.ralnotec.flight.v1.Leg getLeg() {
    return mLeg;
  }

  @NonNull
  public static NuFlightsLegHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsLegHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightsLegHeaderBinding>inflateInternal(inflater, R.layout.nu_flights_leg_header, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsLegHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsLegHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the header is created detached, and the caller adds it to a container
    // afterward.
    return ViewDataBinding.<NuFlightsLegHeaderBinding>inflateInternal(inflater, R.layout.nu_flights_leg_header, null, false, component);
  }

  public static NuFlightsLegHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsLegHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this layout's binding class, so the cast holds for a view inflated from
    // nu_flights_leg_header.
    return (NuFlightsLegHeaderBinding)bind(component, view, R.layout.nu_flights_leg_header);
  }
}

/*
 * Gives typed access to a RecyclerView of baggage policies and to the binding of an included leg
 * header. Static factories inflate R.layout.nu_item_flights_baggage or bind an existing view of
 * it. Each factory funnels into ViewDataBinding.inflateInternal or bind, and
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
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
 * Binding of one leg's baggage row: the leg header and its policies.
 */
public abstract class NuItemFlightsBaggageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView baggagePolicyList;

  /**
   * This is a binding of its own layout, not a view. Its views are reached through it, and it
   * rebinds together with this one.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsLegHeaderBinding flightsFromTwoHeader;

  /**
   * The RecyclerView comes before the header here, though the implementation maps the header to
   * slot 1 and the list to slot 2.
   */
  protected NuItemFlightsBaggageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView baggagePolicyList,
      com.ralnotec.flights.databinding.NuFlightsLegHeaderBinding flightsFromTwoHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baggagePolicyList = baggagePolicyList;
    this.flightsFromTwoHeader = flightsFromTwoHeader;
  }

  @NonNull
  public static NuItemFlightsBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the inflated row is added to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightsBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemFlightsBaggageBinding>inflateInternal(inflater, R.layout.nu_item_flights_baggage, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemFlightsBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightsBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the outer view's layout_* attributes are not applied against a container.
    return ViewDataBinding.<NuItemFlightsBaggageBinding>inflateInternal(inflater, R.layout.nu_item_flights_baggage, null, false, component);
  }

  public static NuItemFlightsBaggageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemFlightsBaggageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a nu_item_flights_baggage layout, and the base result is cast to this
    // type.
    return (NuItemFlightsBaggageBinding)bind(component, view, R.layout.nu_item_flights_baggage);
  }
}

/*
 * Holds typed references to the views of the one-way flight details layout and offers static
 * factories that either inflate that layout or attach to a tree already inflated from it. Every
 * factory ends in the library's inflateInternal or bind with the same layout resource, so the
 * object returned is the concrete binding the library creates for nu_flightdetatils_one_way. All
 * view fields are final and set once in the constructor, so they always point at views of one
 * inflated tree.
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
 * Binding of one direction of the flight details: route, class, stops, duration, legs, amenities and the baggage and cancellation policy link.
 */
public abstract class NuFlightdetatilsOneWayBinding extends ViewDataBinding {
  /**
   * A nested binding for the included amenities layout, not a plain view, so the views of that
   * layout are reached through it.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuItemFlightAmenitiesBinding flightDetailsAmenitiesView;

  @NonNull
  public final android.widget.RelativeLayout rlBaggageNPolicy;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConnectingFlights;

  @NonNull
  public final android.widget.TextView tvDestinationCity;

  @NonNull
  public final android.widget.TextView tvNumOfStops;

  @NonNull
  public final android.widget.TextView tvSourceCity;

  @NonNull
  public final android.widget.TextView tvTravelClass;

  @NonNull
  public final android.widget.TextView tvTripDuration;

  /**
   * _localFieldCount tells the base class how many observable local fields it must track. The view
   * arguments arrive in field order, already cast by the subclass from its mapped view array, and
   * are stored unchanged.
   */
  protected NuFlightdetatilsOneWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.flights.databinding.NuItemFlightAmenitiesBinding flightDetailsAmenitiesView,
      android.widget.RelativeLayout rlBaggageNPolicy,
      androidx.recyclerview.widget.RecyclerView rvConnectingFlights,
      android.widget.TextView tvDestinationCity,
      android.widget.TextView tvNumOfStops,
      android.widget.TextView tvSourceCity,
      android.widget.TextView tvTravelClass,
      android.widget.TextView tvTripDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightDetailsAmenitiesView = flightDetailsAmenitiesView;
    this.rlBaggageNPolicy = rlBaggageNPolicy;
    this.rvConnectingFlights = rvConnectingFlights;
    this.tvDestinationCity = tvDestinationCity;
    this.tvNumOfStops = tvNumOfStops;
    this.tvSourceCity = tvSourceCity;
    this.tvTravelClass = tvTravelClass;
    this.tvTripDuration = tvTripDuration;
  }

  @NonNull
  public static NuFlightdetatilsOneWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component from DataBindingUtil, which is null unless one
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightdetatilsOneWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends
    // layout parameters to the inflated root view.
    return ViewDataBinding.<NuFlightdetatilsOneWayBinding>inflateInternal(inflater, R.layout.nu_flightdetatils_one_way, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightdetatilsOneWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightdetatilsOneWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until the
    // caller adds getRoot() somewhere.
    return ViewDataBinding.<NuFlightdetatilsOneWayBinding>inflateInternal(inflater, R.layout.nu_flightdetatils_one_way, null, false, component);
  }

  public static NuFlightdetatilsOneWayBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightdetatilsOneWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding by layout id, and the cast relies on that id being
    // nu_flightdetatils_one_way.
    return (NuFlightdetatilsOneWayBinding)bind(component, view, R.layout.nu_flightdetatils_one_way);
  }
}

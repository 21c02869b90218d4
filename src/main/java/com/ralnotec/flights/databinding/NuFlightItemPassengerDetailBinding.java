/*
 * Typed handle for one passenger row showing name and type in two TextViews. The factories target
 * R.layout.nu_flight_item_passenger_detail. The plain overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class NuFlightItemPassengerDetailBinding extends ViewDataBinding {
  /**
   * Passenger name text, set by outside code because the row has no bound expressions.
   */
  @NonNull
  public final android.widget.TextView tvPassengerName;

  /**
   * Passenger type text, filled the same way.
   */
  @NonNull
  public final android.widget.TextView tvPassengerType;

  /**
   * Views are stored as passed; the count goes to ViewDataBinding unchanged.
   */
  protected NuFlightItemPassengerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvPassengerName,
      android.widget.TextView tvPassengerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerType = tvPassengerType;
  }

  /**
   * For list rows, pass the parent with attachToRoot false, so layout parameters come from it
   * without attaching.
   */
  @NonNull
  public static NuFlightItemPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightItemPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightItemPassengerDetailBinding>inflateInternal(inflater, R.layout.nu_flight_item_passenger_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is detached.
   */
  @NonNull
  public static NuFlightItemPassengerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightItemPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuFlightItemPassengerDetailBinding>inflateInternal(inflater, R.layout.nu_flight_item_passenger_detail, null, false, component);
  }

  /**
   * Expects the root of an inflated passenger row.
   */
  public static NuFlightItemPassengerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the bound result to this type.
   */
  @Deprecated
  public static NuFlightItemPassengerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFlightItemPassengerDetailBinding)bind(component, view, R.layout.nu_flight_item_passenger_detail);
  }
}

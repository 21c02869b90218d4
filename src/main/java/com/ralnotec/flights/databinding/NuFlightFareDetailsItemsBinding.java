/*
 * Typed handle for one fare line row of two TextViews, title and value. Its factories all target
 * R.layout.nu_flight_fare_details_items. The plain overloads add
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuFlightFareDetailsItemsBinding extends ViewDataBinding {
  /**
   * Label side of the row; its text is set by whoever holds the binding, since the layout binds
   * nothing.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Amount side of the row, filled the same way.
   */
  @NonNull
  public final TextView tvValue;

  /**
   * Both views are stored as given; the count argument goes straight to ViewDataBinding.
   */
  protected NuFlightFareDetailsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * For list rows, pass the RecyclerView as root with attachToRoot false, so the row gets its
   * layout parameters without being added.
   */
  @NonNull
  public static NuFlightFareDetailsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightFareDetailsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightFareDetailsItemsBinding>inflateInternal(inflater, R.layout.nu_flight_fare_details_items, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static NuFlightFareDetailsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightFareDetailsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuFlightFareDetailsItemsBinding>inflateInternal(inflater, R.layout.nu_flight_fare_details_items, null, false, component);
  }

  /**
   * Expects the root of an already inflated row layout.
   */
  public static NuFlightFareDetailsItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type after the library binds the view.
   */
  @Deprecated
  public static NuFlightFareDetailsItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFlightFareDetailsItemsBinding)bind(component, view, R.layout.nu_flight_fare_details_items);
  }
}

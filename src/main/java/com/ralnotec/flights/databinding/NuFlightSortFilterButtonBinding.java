/*
 * Declares the binding for the nu_flight_sort_filter_button layout. It has one bindable string,
 * the filter count shown on the button, and no view fields, because none of its views has an id.
 * Writes go through the abstract setFilterCount, which the subclass uses to mark the binding dirty
 * and schedule the text update. getFilterCount reads back the last value stored. The static
 * inflate and bind overloads work the same way as in the other layout bindings, with the default
 * component in the short forms.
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

public abstract class NuFlightSortFilterButtonBinding extends ViewDataBinding {
  /**
   * This field holds the value from the last setFilterCount call. It stays null until something is
   * set, and null then shows as empty text.
   */
  @Bindable
  protected java.lang.String mFilterCount;

  protected NuFlightSortFilterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This is where callers set the count. Writing mFilterCount directly would skip the dirty flag
   * and the rebind, so the view would not update.
   */
  public abstract void setFilterCount(@Nullable java.lang.String filterCount);

  @Nullable
  public java.lang.String getFilterCount() {
    return mFilterCount;
  }

  @NonNull
  public static NuFlightSortFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightSortFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightSortFilterButtonBinding>inflateInternal(inflater, R.layout.nu_flight_sort_filter_button, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightSortFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightSortFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_* attributes are not applied until the caller adds it
    // somewhere.
    return ViewDataBinding.<NuFlightSortFilterButtonBinding>inflateInternal(inflater, R.layout.nu_flight_sort_filter_button, null, false, component);
  }

  public static NuFlightSortFilterButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightSortFilterButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a tree inflated from nu_flight_sort_filter_button.
    return (NuFlightSortFilterButtonBinding)bind(component, view, R.layout.nu_flight_sort_filter_button);
  }
}

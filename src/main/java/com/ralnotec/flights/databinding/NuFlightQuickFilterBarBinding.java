/*
 * Gives code typed access to the nu_flight_quick_filter_bar layout: its RecyclerView and the
 * nested binding of its included sort-and-filter button. The inflate overloads build the tree and
 * the bind overloads attach to an existing one. Each goes through ViewDataBinding with the layout
 * id, and the short forms pass DataBindingUtil's default component. The two fields are set once,
 * in the constructor.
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

public abstract class NuFlightQuickFilterBarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQuickFilter;

  /**
   * This is the binding of the included sort-and-filter button, not a view. Set its count through
   * sortAndFilterButton.setFilterCount(...).
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding sortAndFilterButton;

  /**
   * The subclass passes 1 for _localFieldCount, the one observed slot for the nested binding.
   */
  protected NuFlightQuickFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvQuickFilter,
      com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding sortAndFilterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuickFilter = rvQuickFilter;
    this.sortAndFilterButton = sortAndFilterButton;
  }

  @NonNull
  public static NuFlightQuickFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightQuickFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the new top view.
    return ViewDataBinding.<NuFlightQuickFilterBarBinding>inflateInternal(inflater, R.layout.nu_flight_quick_filter_bar, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightQuickFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightQuickFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_* attributes are ignored until the caller adds it to a
    // parent.
    return ViewDataBinding.<NuFlightQuickFilterBarBinding>inflateInternal(inflater, R.layout.nu_flight_quick_filter_bar, null, false, component);
  }

  public static NuFlightQuickFilterBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightQuickFilterBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a tree inflated from nu_flight_quick_filter_bar.
    return (NuFlightQuickFilterBarBinding)bind(component, view, R.layout.nu_flight_quick_filter_bar);
  }
}

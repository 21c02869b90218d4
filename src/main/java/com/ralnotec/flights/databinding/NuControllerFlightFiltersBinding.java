/*
 * Gives typed access to the views of the flight filters layout: two RecyclerViews and a sort title
 * TextView, stored once in final fields when the binding is built. Callers get an instance in one
 * of two ways: inflate creates a new view tree, and bind wraps a tree that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component on to the
 * overloads that take one. The concrete subclass fills the fields from the views it maps.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.flights.R;

public abstract class NuControllerFlightFiltersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewFilter;

  @NonNull
  public final RecyclerView recyclerviewSort;

  @NonNull
  public final TextView sortTitle;

  /**
   * Receives views the subclass has already found. _localFieldCount sizes the base class's table
   * of observed fields, and the filters subclass passes 0.
   */
  protected NuControllerFlightFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerviewFilter, RecyclerView recyclerviewSort, TextView sortTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewFilter = recyclerviewFilter;
    this.recyclerviewSort = recyclerviewSort;
    this.sortTitle = sortTitle;
  }

  @NonNull
  public static NuControllerFlightFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerFlightFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuControllerFlightFiltersBinding>inflateInternal(inflater, R.layout.nu_controller_flight_filters, root, attachToRoot, component);
  }

  @NonNull
  public static NuControllerFlightFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerFlightFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<NuControllerFlightFiltersBinding>inflateInternal(inflater, R.layout.nu_controller_flight_filters, null, false, component);
  }

  public static NuControllerFlightFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuControllerFlightFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one. The cast
    // relies on bind resolving the binding class from the same layout id.
    return (NuControllerFlightFiltersBinding)bind(component, view, R.layout.nu_controller_flight_filters);
  }
}

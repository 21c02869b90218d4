/*
 * Gives typed access to one quick-filter item: a CardView holding a TextView. inflate builds a
 * fresh item from nu_flights_quick_filter_items and can place it under a parent. bind wraps an
 * item view that was already inflated from that layout. There are no bound variables, so the
 * caller writes the filter label into tvQuickFilter itself.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuFlightsQuickFilterItemsBinding extends ViewDataBinding {
  /**
   * The card is filled from slot 1 of the bindings array, and the label from slot 2.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView tvQuickFilter;

  protected NuFlightsQuickFilterItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardview, TextView tvQuickFilter) {
    // A local field count of zero comes from NuFlightsQuickFilterItemsBindingImpl, since no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.tvQuickFilter = tvQuickFilter;
  }

  @NonNull
  public static NuFlightsQuickFilterItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsQuickFilterItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NuFlightsQuickFilterItemsBinding>inflateInternal(inflater, R.layout.nu_flights_quick_filter_items, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsQuickFilterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsQuickFilterItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The item is created detached and without a parent's layout parameters.
    return ViewDataBinding.<NuFlightsQuickFilterItemsBinding>inflateInternal(inflater, R.layout.nu_flights_quick_filter_items, null, false, component);
  }

  public static NuFlightsQuickFilterItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsQuickFilterItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding class, so the cast holds for views inflated from
    // it.
    return (NuFlightsQuickFilterItemsBinding)bind(component, view, R.layout.nu_flights_quick_filter_items);
  }
}

/*
 * Gives code typed access to the nu_flight_sort_layout layout, whose single field is the
 * RecyclerView with id sort_list. The inflate overloads create the tree and the bind overloads
 * attach to an existing one. Each goes through ViewDataBinding with the layout id, and the short
 * forms pass the default component.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.flights.R;

public abstract class NuFlightSortLayoutBinding extends ViewDataBinding {
  /**
   * The adapter and layout manager for this list are not set by the binding, so the code that uses
   * it must set them.
   */
  @NonNull
  public final RecyclerView sortList;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes nothing.
   */
  protected NuFlightSortLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView sortList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortList = sortList;
  }

  @NonNull
  public static NuFlightSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the new top view.
    return ViewDataBinding.<NuFlightSortLayoutBinding>inflateInternal(inflater, R.layout.nu_flight_sort_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the top view's layout_* attributes are ignored until it is added to one.
    return ViewDataBinding.<NuFlightSortLayoutBinding>inflateInternal(inflater, R.layout.nu_flight_sort_layout, null, false, component);
  }

  public static NuFlightSortLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightSortLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a tree inflated from nu_flight_sort_layout.
    return (NuFlightSortLayoutBinding)bind(component, view, R.layout.nu_flight_sort_layout);
  }
}

/*
 * Gives typed access to the app bar layout whose only named child is the Toolbar. The inflate
 * overloads inflate nu_flights_toolbar and build the binding, and bind wraps a view already
 * inflated from that layout. The binding carries no variables, so titles, menus and navigation are
 * all set directly through the toolbar field.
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

public abstract class NuFlightsToolbarBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the bindings array, and final.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected NuFlightsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar) {
    // The local field count is zero here, passed by NuFlightsToolbarBindingImpl because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static NuFlightsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the app bar to root immediately; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<NuFlightsToolbarBinding>inflateInternal(inflater, R.layout.nu_flights_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the app bar detached, with no parent to resolve its layout parameters.
    return ViewDataBinding.<NuFlightsToolbarBinding>inflateInternal(inflater, R.layout.nu_flights_toolbar, null, false, component);
  }

  public static NuFlightsToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this layout's binding class, so the cast holds.
    return (NuFlightsToolbarBinding)bind(component, view, R.layout.nu_flights_toolbar);
  }
}

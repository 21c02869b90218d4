/*
 * Typed holder for the passenger-cancel activity layout, with the included toolbar's binding and
 * the refund-amount button as final fields set once by the constructor. The static inflate
 * overloads create the layout, and the bind overloads wrap a view that is already inflated. All of
 * them end in ViewDataBinding, and the overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class NuFcSelectPassengerCancelActivityBinding extends ViewDataBinding {
  /**
   * This is a binding object for the included toolbar layout, not a view, so the toolbar's own
   * views are reached through its fields.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsToolbarBinding nuToolbar;

  @NonNull
  public final android.widget.Button viewRefundAmountCta;

  /**
   * _localFieldCount sizes the base class's table of observers for the fields the concrete
   * subclass watches.
   */
  protected NuFcSelectPassengerCancelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.flights.databinding.NuFlightsToolbarBinding nuToolbar,
      android.widget.Button viewRefundAmountCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nuToolbar = nuToolbar;
    this.viewRefundAmountCta = viewRefundAmountCta;
  }

  @NonNull
  public static NuFcSelectPassengerCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root (if given) only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcSelectPassengerCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcSelectPassengerCancelActivityBinding>inflateInternal(inflater, R.layout.nu_fc_select_passenger_cancel_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcSelectPassengerCancelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcSelectPassengerCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is unattached and has no layout parameters
    // from a parent.
    return ViewDataBinding.<NuFcSelectPassengerCancelActivityBinding>inflateInternal(inflater, R.layout.nu_fc_select_passenger_cancel_activity, null, false, component);
  }

  public static NuFcSelectPassengerCancelActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcSelectPassengerCancelActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout; the layout id tells bind which binding
    // class to build.
    return (NuFcSelectPassengerCancelActivityBinding)bind(component, view, R.layout.nu_fc_select_passenger_cancel_activity);
  }
}

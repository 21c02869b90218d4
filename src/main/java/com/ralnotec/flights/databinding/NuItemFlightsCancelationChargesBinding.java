/*
 * Declares the bound-view contract for the nu_item_flights_cancelation_charges layout: a text
 * view, a RecyclerView and one nullable string variable, charges, which the concrete subclass
 * writes into the text view. Callers get an instance from one of the static inflate methods, which
 * inflate the layout and bind it in one step, or from bind on a view that was already inflated.
 * The subclass supplies setCharges, while getCharges here only reads the stored field, so a new
 * value is readable as soon as setCharges returns, before any rebind runs.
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

public abstract class NuItemFlightsCancelationChargesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCharges;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView chargesBasedOnTimeRv;

  /**
   * Holds the last value given to setCharges. It starts null, so the first bindings pass writes
   * null into tvCharges until a value is set.
   */
  @Bindable
  protected java.lang.String mCharges;

  protected NuItemFlightsCancelationChargesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCharges,
      androidx.recyclerview.widget.RecyclerView chargesBasedOnTimeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCharges = tvCharges;
    this.chargesBasedOnTimeRv = chargesBasedOnTimeRv;
  }

  public abstract void setCharges(@Nullable java.lang.String charges);

  @Nullable
  public java.lang.String getCharges() {
    return mCharges;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated layout is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static NuItemFlightsCancelationChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightsCancelationChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemFlightsCancelationChargesBinding>inflateInternal(inflater, R.layout.nu_item_flights_cancelation_charges, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned view is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static NuItemFlightsCancelationChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightsCancelationChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuItemFlightsCancelationChargesBinding>inflateInternal(inflater, R.layout.nu_item_flights_cancelation_charges, null, false, component);
  }

  /**
   * Binds a view already inflated from nu_item_flights_cancelation_charges; the overload below
   * casts the found binding to this type.
   */
  public static NuItemFlightsCancelationChargesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemFlightsCancelationChargesBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuItemFlightsCancelationChargesBinding)bind(component, view, R.layout.nu_item_flights_cancelation_charges);
  }
}

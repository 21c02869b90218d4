/*
 * Abstract view-binding type for a row layout with a name, a price and a divider. It holds those
 * views and two bindable strings. A concrete subclass must supply the setters that mark the row
 * dirty. The static inflate and bind methods resolve this layout's resource id through
 * ViewDataBinding and return the typed binding.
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

public abstract class NuFcCnlCnfRefundNameAndPriceBinding extends ViewDataBinding {
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * mName and mPrice are read by the subclass in executeBindings, and they are written only
   * through setName and setPrice.
   */
  @Bindable
  public String mName;

  @Bindable
  public String mPrice;

  /**
   * Receives views already resolved by the subclass from its bindings array, along with the
   * observable field count.
   */
  public NuFcCnlCnfRefundNameAndPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lineDivider, TextView name, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineDivider = lineDivider;
    this.name = name;
    this.price = price;
  }

  /**
   * Implementations record the value and request a rebind, so the text changes on the next pass
   * and not at once.
   */
  public abstract void setName(@Nullable String name);

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  @NonNull
  public static NuFcCnlCnfRefundNameAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuFcCnlCnfRefundNameAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCnfRefundNameAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by resource id and returns the binding created for it,
    // adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<NuFcCnlCnfRefundNameAndPriceBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cnf_refund_name_and_price, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCnfRefundNameAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NuFcCnlCnfRefundNameAndPriceBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cnf_refund_name_and_price, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view with the default component. The cast holds only if the view
   * came from this layout.
   */
  public static NuFcCnlCnfRefundNameAndPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCnlCnfRefundNameAndPriceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (NuFcCnlCnfRefundNameAndPriceBinding)bind(bindingComponent, view, R.layout.nu_fc_cnl_cnf_refund_name_and_price);
  }
}

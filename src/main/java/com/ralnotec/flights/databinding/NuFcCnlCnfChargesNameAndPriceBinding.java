/*
 * Holds the view handles for a charge row that shows a name, a price, a description and an info
 * icon, together with the three strings bound into those text views. The strings live in mName,
 * mPrice and mDescription. The setters are abstract so the concrete subclass can flag each change
 * and trigger a rebind, while the getters just read the fields. Binding instances come from
 * inflate or bind, both tied to R.layout.nu_fc_cnl_cnf_charges_name_and_price.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuFcCnlCnfChargesNameAndPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @Bindable
  protected String mName;

  @Bindable
  protected String mPrice;

  @Bindable
  protected String mDescription;

  /**
   * Views are passed in the order description, icon, name, price; the subclass casts its binding
   * slots to match this order.
   */
  protected NuFcCnlCnfChargesNameAndPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView ivInfoIcon, TextView name, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.ivInfoIcon = ivInfoIcon;
    this.name = name;
    this.price = price;
  }

  /**
   * Implementations must write mName, because getName returns that field.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Implementations must write mPrice for getPrice to see it.
   */
  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  /**
   * Implementations must write mDescription for getDescription to see it.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static NuFcCnlCnfChargesNameAndPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCnfChargesNameAndPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcCnlCnfChargesNameAndPriceBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cnf_charges_name_and_price, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcCnlCnfChargesNameAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCnfChargesNameAndPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row is neither attached nor given parent layout params.
    return ViewDataBinding.<NuFcCnlCnfChargesNameAndPriceBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cnf_charges_name_and_price, null, false, component);
  }

  public static NuFcCnlCnfChargesNameAndPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCnlCnfChargesNameAndPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the charge-row layout.
    return (NuFcCnlCnfChargesNameAndPriceBinding)bind(component, view, R.layout.nu_fc_cnl_cnf_charges_name_and_price);
  }
}

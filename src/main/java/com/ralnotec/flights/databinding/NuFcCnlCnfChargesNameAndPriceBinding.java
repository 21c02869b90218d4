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

public abstract class NuFcCnlCnfChargesNameAndPriceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView ivInfoIcon;

  @Bindable
  protected java.lang.String mName;

  @Bindable
  protected java.lang.String mPrice;

  @Bindable
  protected java.lang.String mDescription;

  protected NuFcCnlCnfChargesNameAndPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView name,
      android.widget.TextView price,
      android.widget.TextView description,
      android.widget.ImageView ivInfoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.price = price;
    this.description = description;
    this.ivInfoIcon = ivInfoIcon;
  }

  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    return mName;
  }

  public abstract void setPrice(@Nullable java.lang.String price);

  @Nullable
  public java.lang.String getPrice() {
    return mPrice;
  }

  public abstract void setDescription(@Nullable java.lang.String description);

  @Nullable
  public java.lang.String getDescription() {
    return mDescription;
  }

  @NonNull
  public static NuFcCnlCnfChargesNameAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCnfChargesNameAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcCnlCnfChargesNameAndPriceBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cnf_charges_name_and_price, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcCnlCnfChargesNameAndPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCnfChargesNameAndPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuFcCnlCnfChargesNameAndPriceBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cnf_charges_name_and_price, null, false, component);
  }

  public static NuFcCnlCnfChargesNameAndPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCnlCnfChargesNameAndPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFcCnlCnfChargesNameAndPriceBinding)bind(component, view, R.layout.nu_fc_cnl_cnf_charges_name_and_price);
  }
}

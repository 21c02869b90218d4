/*
 * Declares the typed handle for a cancellation charges item layout, with a title text, a route
 * text and a nested charge list. It also holds three bindable strings: the title, the source and
 * the destination. The subclass implements the three setters and builds the route text from source
 * and destination. inflate builds the layout resource and bind wraps an existing root; the
 * overloads without a component use DataBindingUtil's default component.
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

public abstract class NuFcCnlCacellationChargesItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView routeText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cancellationChargeList;

  /**
   * The three backing fields are assigned only through the subclass setters. Each setter also
   * marks a dirty bit, so the next rebind picks up the value.
   */
  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mSource;

  @Bindable
  protected java.lang.String mDest;

  /**
   * The view arguments arrive in the order of the subclass's mapped array: title, route, list.
   */
  protected NuFcCnlCacellationChargesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.TextView routeText,
      androidx.recyclerview.widget.RecyclerView cancellationChargeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.routeText = routeText;
    this.cancellationChargeList = cancellationChargeList;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setSource(@Nullable java.lang.String source);

  @Nullable
  public java.lang.String getSource() {
    return mSource;
  }

  public abstract void setDest(@Nullable java.lang.String dest);

  @Nullable
  public java.lang.String getDest() {
    return mDest;
  }

  @NonNull
  public static NuFcCnlCacellationChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. With false,
    // adding it is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCacellationChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcCnlCacellationChargesItemBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cacellation_charges_item, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcCnlCacellationChargesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCacellationChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root has no parent layout params until it is attached.
    return ViewDataBinding.<NuFcCnlCacellationChargesItemBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cacellation_charges_item, null, false, component);
  }

  public static NuFcCnlCacellationChargesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCnlCacellationChargesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is this layout's root.
    return (NuFcCnlCacellationChargesItemBinding)bind(component, view, R.layout.nu_fc_cnl_cacellation_charges_item);
  }
}

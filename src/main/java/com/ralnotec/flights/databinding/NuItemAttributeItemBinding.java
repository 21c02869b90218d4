/*
 * Gives typed access to an attribute row layout: a divider view and two text views, item key and
 * item value, fixed in final fields by the constructor. The inflate overloads and bind methods all
 * reach ViewDataBinding with the nu_item_attribute_item layout. The forms without a component pass
 * DataBindingUtil's default component to their deprecated counterparts.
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

public abstract class NuItemAttributeItemBinding extends ViewDataBinding {
  /**
   * The divider is held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemKey;

  @NonNull
  public final TextView itemValue;

  protected NuItemAttributeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView itemKey, TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemKey = itemKey;
    this.itemValue = itemValue;
  }

  @NonNull
  public static NuItemAttributeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemAttributeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root while inflating; with a null root nothing is
    // attached.
    return ViewDataBinding.<NuItemAttributeItemBinding>inflateInternal(inflater, R.layout.nu_item_attribute_item, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemAttributeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuItemAttributeItemBinding>inflateInternal(inflater, R.layout.nu_item_attribute_item, null, false, component);
  }

  public static NuItemAttributeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemAttributeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to this type to succeed.
    return (NuItemAttributeItemBinding)bind(component, view, R.layout.nu_item_attribute_item);
  }
}

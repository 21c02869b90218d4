/*
 * Gives typed access to the views of the nu_flights_gst_strip layout, whose only named child is
 * the info icon. The inflate overloads inflate the layout and build the binding in one step. bind
 * instead wraps a view that was already inflated from that layout. Either way, ivGstInfo then
 * points at the icon inside that view tree.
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

/**
 * Binding of the strip that opens the GST details, with its info icon.
 */
public abstract class NuFlightsGstStripBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found for the iv_gst_info id, and final, so it never
   * points elsewhere.
   */
  @NonNull
  public final android.widget.ImageView ivGstInfo;

  protected NuFlightsGstStripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGstInfo) {
    // The local field count is how many observable fields the binding tracks;
    // NuFlightsGstStripBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGstInfo = ivGstInfo;
  }

  @NonNull
  public static NuFlightsGstStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsGstStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightsGstStripBinding>inflateInternal(inflater, R.layout.nu_flights_gst_strip, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsGstStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsGstStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the strip detached, and its root layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<NuFlightsGstStripBinding>inflateInternal(inflater, R.layout.nu_flights_gst_strip, null, false, component);
  }

  public static NuFlightsGstStripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsGstStripBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the layout id selects this layout's binding class, which makes
    // the cast hold.
    return (NuFlightsGstStripBinding)bind(component, view, R.layout.nu_flights_gst_strip);
  }
}

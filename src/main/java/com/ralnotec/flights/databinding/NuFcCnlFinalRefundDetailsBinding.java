/*
 * Declares the typed handle for the nu_fc_cnl_final_refund_details layout, which exposes one
 * RecyclerView and no bindable values. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind goes through ViewDataBinding.bind
 * with the same id. The shorter overloads supply DataBindingUtil.getDefaultComponent() as the
 * component.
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

public abstract class NuFcCnlFinalRefundDetailsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the concrete binding finds in the layout. No
   * bindable variable is declared here, so callers must attach an adapter to it themselves.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView priceNameAndValueRv;

  protected NuFcCnlFinalRefundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView priceNameAndValueRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceNameAndValueRv = priceNameAndValueRv;
  }

  @NonNull
  public static NuFcCnlFinalRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlFinalRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcCnlFinalRefundDetailsBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_final_refund_details, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcCnlFinalRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlFinalRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, attachToRoot is fixed to false, so the caller must add the
    // returned root to a container.
    return ViewDataBinding.<NuFcCnlFinalRefundDetailsBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_final_refund_details, null, false, component);
  }

  public static NuFcCnlFinalRefundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCnlFinalRefundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, which is why the layout id is
    // passed along.
    return (NuFcCnlFinalRefundDetailsBinding)bind(component, view, R.layout.nu_fc_cnl_final_refund_details);
  }
}

/*
 * Declares typed handles for the views of the cancellation-reason activity layout, plus the static
 * entry points that create a binding for it. Callers get an instance in one of two ways: by
 * inflating R.layout.nu_fc_cnl_cancelation_reason_activity through an inflate overload, or by
 * wrapping an already inflated root with bind. Every path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that same layout id. The concrete subclass fills the final view
 * fields once, in the protected constructor, so they stay fixed for the binding's lifetime.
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

public abstract class NuFcCnlCancelationReasonActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsToolbarBinding appbar;

  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final android.widget.ProgressBar emptyView;

  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView errorView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reasonListRv;

  @NonNull
  public final android.widget.Button confirmAndCancelCta;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; it is handed straight to
   * ViewDataBinding.
   */
  protected NuFcCnlCancelationReasonActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.flights.databinding.NuFlightsToolbarBinding appbar,
      android.widget.LinearLayout contentView,
      android.widget.ProgressBar emptyView,
      com.ralnotec.sdk.base.views.ErrorView errorView,
      androidx.recyclerview.widget.RecyclerView reasonListRv,
      android.widget.Button confirmAndCancelCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.reasonListRv = reasonListRv;
    this.confirmAndCancelCta = confirmAndCancelCta;
  }

  @NonNull
  public static NuFcCnlCancelationReasonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCancelationReasonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated views are added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<NuFcCnlCancelationReasonActivityBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cancelation_reason_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcCnlCancelationReasonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCancelationReasonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<NuFcCnlCancelationReasonActivityBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cancelation_reason_activity, null, false, component);
  }

  public static NuFcCnlCancelationReasonActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCnlCancelationReasonActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (NuFcCnlCancelationReasonActivityBinding)bind(component, view, R.layout.nu_fc_cnl_cancelation_reason_activity);
  }
}

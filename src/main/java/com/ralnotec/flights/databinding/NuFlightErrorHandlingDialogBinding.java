/*
 * Declares the typed handle for the error dialog layout: title, message and three buttons are
 * public final fields filled once by the constructor. Every static inflate and bind overload ends
 * in a ViewDataBinding call using R.layout.nu_flight_error_handling_dialog, and the non-deprecated
 * ones pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

/**
 * Abstract; callers obtain an instance through inflate or bind below.
 */
public abstract class NuFlightErrorHandlingDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button ctaCancel;

  @NonNull
  public final Button ctaOk;

  @NonNull
  public final Button ctaProceed;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  /**
   * _localFieldCount is the number of observed fields, handed straight to ViewDataBinding; the
   * views are stored as given.
   */
  protected NuFlightErrorHandlingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button ctaCancel, Button ctaOk, Button ctaProceed, TextView messageTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaCancel = ctaCancel;
    this.ctaOk = ctaOk;
    this.ctaProceed = ctaProceed;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout parameters.
   */
  @NonNull
  public static NuFlightErrorHandlingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightErrorHandlingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightErrorHandlingDialogBinding>inflateInternal(inflater, R.layout.nu_flight_error_handling_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightErrorHandlingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and its root layout parameters are
    // not applied until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightErrorHandlingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuFlightErrorHandlingDialogBinding>inflateInternal(inflater, R.layout.nu_flight_error_handling_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast relies on the library returning this
   * type for that layout id.
   */
  public static NuFlightErrorHandlingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through untyped and may be null.
   */
  @Deprecated
  public static NuFlightErrorHandlingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFlightErrorHandlingDialogBinding)bind(component, view, R.layout.nu_flight_error_handling_dialog);
  }
}

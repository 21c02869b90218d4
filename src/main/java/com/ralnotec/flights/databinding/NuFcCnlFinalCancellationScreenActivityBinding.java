/*
 * Declares the view handles for the final cancellation screen and the CancelTicketStatusResponse
 * it shows. Two fields, appbar and refundDetails, are nested bindings of included layouts rather
 * than views, so the inner views are reached through their own fields. The model sits in mModel
 * behind an abstract setter, which the concrete subclass implements to flag the change and
 * schedule a rebind; getModel just reads it back. Every inflate and bind entry point resolves
 * against R.layout.nu_fc_cnl_final_cancellation_screen_activity, and the overloads without a
 * component argument use the default component.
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

public abstract class NuFcCnlFinalCancellationScreenActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsToolbarBinding appbar;

  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subTitleText;

  /**
   * Nested binding for the included refund-details layout; this binding sets no variables on it.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFcCnlFinalRefundDetailsBinding refundDetails;

  /**
   * Typed as a ProgressBar.
   */
  @NonNull
  public final android.widget.ProgressBar loadingView;

  /**
   * ErrorView from the shared base views package.
   */
  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView errorView;

  @NonNull
  public final android.widget.TextView refundInfoText;

  @NonNull
  public final android.widget.Button viewETicket;

  @NonNull
  public final android.widget.Button bookAnotherTicket;

  @Bindable
  protected com.ralnotec.flight.v1.CancelTicketStatusResponse mModel;

  /**
   * Views are assigned once here and never change; the subclass must pass them in exactly this
   * order.
   */
  protected NuFcCnlFinalCancellationScreenActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.flights.databinding.NuFlightsToolbarBinding appbar,
      android.widget.LinearLayout contentView,
      android.widget.TextView titleText,
      android.widget.TextView subTitleText,
      com.ralnotec.flights.databinding.NuFcCnlFinalRefundDetailsBinding refundDetails,
      android.widget.ProgressBar loadingView,
      com.ralnotec.sdk.base.views.ErrorView errorView,
      android.widget.TextView refundInfoText,
      android.widget.Button viewETicket,
      android.widget.Button bookAnotherTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.contentView = contentView;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.refundDetails = refundDetails;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.refundInfoText = refundInfoText;
    this.viewETicket = viewETicket;
    this.bookAnotherTicket = bookAnotherTicket;
  }

  /**
   * Implementations must store into mModel, which getModel returns.
   */
  public abstract void setModel(@Nullable com.ralnotec.flight.v1.CancelTicketStatusResponse model);

  @Nullable
  public com.ralnotec.flight.v1.CancelTicketStatusResponse getModel() {
    return mModel;
  }

  @NonNull
  public static NuFcCnlFinalCancellationScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlFinalCancellationScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated views are added to root only when attachToRoot is true.
    return ViewDataBinding.<NuFcCnlFinalCancellationScreenActivityBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_final_cancellation_screen_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcCnlFinalCancellationScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlFinalCancellationScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached.
    return ViewDataBinding.<NuFcCnlFinalCancellationScreenActivityBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_final_cancellation_screen_activity, null, false, component);
  }

  public static NuFcCnlFinalCancellationScreenActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCnlFinalCancellationScreenActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the final-screen layout.
    return (NuFcCnlFinalCancellationScreenActivityBinding)bind(component, view, R.layout.nu_fc_cnl_final_cancellation_screen_activity);
  }
}

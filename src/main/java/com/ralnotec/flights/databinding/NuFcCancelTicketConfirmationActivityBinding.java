/*
 * Declares the typed handle for the cancel-ticket confirmation screen. It exposes two nested
 * bindings, the toolbar and the refund details block, alongside the content container, error view,
 * progress bar, info-message list and refund-amount button. It holds one bindable cancellation
 * confirmation model, read through getModel and written through the subclass's setModel. Instances
 * come from inflate, which builds the layout resource, or from bind, which wraps an existing root.
 * The short overloads use DataBindingUtil's default component and end in the same base helper.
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

public abstract class NuFcCancelTicketConfirmationActivityBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a plain view. The subclass registers it as contained, so its
   * pending work runs together with this binding's.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsToolbarBinding appbar;

  @NonNull
  public final android.widget.LinearLayout contentView;

  /**
   * Also a nested binding. The subclass passes the model down to it whenever the model changes.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFcCnlCnfRefundDetailsBinding refundAmountSummary;

  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView errorView;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView infoMessageRv;

  @NonNull
  public final android.widget.Button viewRefundAmountBtn;

  @Bindable
  protected com.ralnotec.flights.cancellation.model.CancelConfirmationModel mModel;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks. The subclass
   * passes 2, one for each nested binding.
   */
  protected NuFcCancelTicketConfirmationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.flights.databinding.NuFlightsToolbarBinding appbar,
      android.widget.LinearLayout contentView,
      com.ralnotec.flights.databinding.NuFcCnlCnfRefundDetailsBinding refundAmountSummary,
      com.ralnotec.sdk.base.views.ErrorView errorView,
      android.widget.ProgressBar loadingView,
      androidx.recyclerview.widget.RecyclerView infoMessageRv,
      android.widget.Button viewRefundAmountBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.contentView = contentView;
    this.refundAmountSummary = refundAmountSummary;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.infoMessageRv = infoMessageRv;
    this.viewRefundAmountBtn = viewRefundAmountBtn;
  }

  public abstract void setModel(@Nullable com.ralnotec.flights.cancellation.model.CancelConfirmationModel model);

  @Nullable
  public com.ralnotec.flights.cancellation.model.CancelConfirmationModel getModel() {
    return mModel;
  }

  @NonNull
  public static NuFcCancelTicketConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the result is already inside root. With false,
    // the caller adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCancelTicketConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcCancelTicketConfirmationActivityBinding>inflateInternal(inflater, R.layout.nu_fc_cancel_ticket_confirmation_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcCancelTicketConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCancelTicketConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent layout params.
    return ViewDataBinding.<NuFcCancelTicketConfirmationActivityBinding>inflateInternal(inflater, R.layout.nu_fc_cancel_ticket_confirmation_activity, null, false, component);
  }

  public static NuFcCancelTicketConfirmationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCancelTicketConfirmationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this screen's layout.
    return (NuFcCancelTicketConfirmationActivityBinding)bind(component, view, R.layout.nu_fc_cancel_ticket_confirmation_activity);
  }
}

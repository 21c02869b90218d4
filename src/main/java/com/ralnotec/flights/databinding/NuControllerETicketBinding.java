/*
 * Gives typed access to the sixteen id-bearing views of the nu_controller_e_ticket layout. These
 * cover a NestedScrollView content area, seller info, departure and return flight and cancellation
 * containers, a cancelled travellers block, an amount summary list, an add-on section, and a
 * download button. There are also progress, error and empty-state views. The fields are final and
 * filled once through the protected constructor. The static inflate and bind methods each delegate
 * to ViewDataBinding, which picks the concrete subclass for the layout.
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
 * The binding declares no variables, so an instance only exposes views. Nothing here changes their
 * text or visibility.
 */
public abstract class NuControllerETicketBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView contentView;

  @NonNull
  public final com.ralnotec.flights.view.FlightsTicketSoldByView ticketSoldByView;

  @NonNull
  public final android.widget.FrameLayout flContainerDepartFlightInfo;

  @NonNull
  public final android.widget.FrameLayout flContainerReturnFlightInfo;

  @NonNull
  public final android.widget.LinearLayout llCancelledTravellers;

  @NonNull
  public final android.widget.TextView cancelledTravellersLabelTv;

  @NonNull
  public final android.widget.FrameLayout flContainerDepartCancellation;

  @NonNull
  public final android.widget.FrameLayout flContainerReturnCancellation;

  /**
   * No adapter is set here; a RecyclerView shows no rows until its owner attaches one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView amountSummaryRv;

  @NonNull
  public final android.widget.TextView addOnProductsLabelTv;

  @NonNull
  public final android.widget.LinearLayout linearAddonListInfo;

  @NonNull
  public final android.widget.LinearLayout llDownloadBtn;

  @NonNull
  public final android.widget.Button btnDownloadETicket;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView errorView;

  /**
   * Typed as a plain View, so only generic View methods such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final android.view.View noContentView;

  /**
   * Parameter order must match the casts in the subclass, which pass bindings[1] through
   * bindings[16] in this sequence.
   */
  protected NuControllerETicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView contentView,
      com.ralnotec.flights.view.FlightsTicketSoldByView ticketSoldByView,
      android.widget.FrameLayout flContainerDepartFlightInfo,
      android.widget.FrameLayout flContainerReturnFlightInfo,
      android.widget.LinearLayout llCancelledTravellers,
      android.widget.TextView cancelledTravellersLabelTv,
      android.widget.FrameLayout flContainerDepartCancellation,
      android.widget.FrameLayout flContainerReturnCancellation,
      androidx.recyclerview.widget.RecyclerView amountSummaryRv,
      android.widget.TextView addOnProductsLabelTv,
      android.widget.LinearLayout linearAddonListInfo,
      android.widget.LinearLayout llDownloadBtn,
      android.widget.Button btnDownloadETicket,
      android.widget.ProgressBar progressBar,
      com.ralnotec.sdk.base.views.ErrorView errorView,
      android.view.View noContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.ticketSoldByView = ticketSoldByView;
    this.flContainerDepartFlightInfo = flContainerDepartFlightInfo;
    this.flContainerReturnFlightInfo = flContainerReturnFlightInfo;
    this.llCancelledTravellers = llCancelledTravellers;
    this.cancelledTravellersLabelTv = cancelledTravellersLabelTv;
    this.flContainerDepartCancellation = flContainerDepartCancellation;
    this.flContainerReturnCancellation = flContainerReturnCancellation;
    this.amountSummaryRv = amountSummaryRv;
    this.addOnProductsLabelTv = addOnProductsLabelTv;
    this.linearAddonListInfo = linearAddonListInfo;
    this.llDownloadBtn = llDownloadBtn;
    this.btnDownloadETicket = btnDownloadETicket;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.noContentView = noContentView;
  }

  /**
   * With a parent given and attachToRoot false, the parent only supplies layout parameters and the
   * caller adds the view itself.
   */
  @NonNull
  public static NuControllerETicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerETicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuControllerETicketBinding>inflateInternal(inflater, R.layout.nu_controller_e_ticket, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: root is null, attachToRoot is false, and the default component is used.
   */
  @NonNull
  public static NuControllerETicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerETicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuControllerETicketBinding>inflateInternal(inflater, R.layout.nu_controller_e_ticket, null, false, component);
  }

  /**
   * For a view already inflated from nu_controller_e_ticket; the default component from
   * DataBindingUtil is applied.
   */
  public static NuControllerETicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuControllerETicketBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuControllerETicketBinding)bind(component, view, R.layout.nu_controller_e_ticket);
  }
}

/*
 * Declares the typed view handle for the e-ticket cancellation details layout. It exposes the
 * route TextView and the cancelled-travellers RecyclerView, holds the bindable flight detail, and
 * offers static entry points that either inflate the layout resource or attach to a view that is
 * already inflated. The concrete subclass supplies setFlightDetail and the rebinding logic. Each
 * factory overload without a component argument forwards to the one with DataBindingUtil's default
 * component, so both paths end in the same ViewDataBinding helper.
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

public abstract class NuETicketCancellationDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRoute;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCancelledTravellersDetails;

  /**
   * Stored here only so getFlightDetail can return it. Writes go through the abstract setter, so
   * the subclass can mark its dirty flag and schedule a rebind.
   */
  @Bindable
  protected com.ralnotec.flight.v1.OneWayFlightDetails mFlightDetail;

  /**
   * The subclass resolves these views from its mapped binding array before passing them in.
   * _localFieldCount is the number of observable local fields the base class tracks.
   */
  protected NuETicketCancellationDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRoute,
      androidx.recyclerview.widget.RecyclerView rvCancelledTravellersDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoute = tvRoute;
    this.rvCancelledTravellersDetails = rvCancelledTravellersDetails;
  }

  public abstract void setFlightDetail(@Nullable com.ralnotec.flight.v1.OneWayFlightDetails flightDetail);

  @Nullable
  public com.ralnotec.flight.v1.OneWayFlightDetails getFlightDetail() {
    return mFlightDetail;
  }

  @NonNull
  public static NuETicketCancellationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through to the inflater. With a non-null root and true, the inflated
    // view is added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuETicketCancellationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuETicketCancellationDetailsLayoutBinding>inflateInternal(inflater, R.layout.nu_e_ticket_cancellation_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NuETicketCancellationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuETicketCancellationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout params until the caller adds it.
    return ViewDataBinding.<NuETicketCancellationDetailsLayoutBinding>inflateInternal(inflater, R.layout.nu_e_ticket_cancellation_details_layout, null, false, component);
  }

  public static NuETicketCancellationDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuETicketCancellationDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout. The layout resource id is handed to the
    // base bind together with the view.
    return (NuETicketCancellationDetailsLayoutBinding)bind(component, view, R.layout.nu_e_ticket_cancellation_details_layout);
  }
}

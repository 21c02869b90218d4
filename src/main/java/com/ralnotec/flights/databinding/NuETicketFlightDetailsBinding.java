/*
 * Declares the typed handle for the e-ticket flight details layout. It exposes the route text, the
 * connecting-flights list and the baggage and policy TextView, plus two bindable values: a one-way
 * flight detail and the whole e-ticket response. Callers get an instance through inflate, which
 * builds the layout from its resource, or through bind, which wraps an existing root view. The
 * short overloads route through the long ones with the default binding component, and the subclass
 * implements both setters.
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

public abstract class NuETicketFlightDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRoute;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConnectingFlights;

  @NonNull
  public final android.widget.TextView rlBaggageNPolicy;

  /**
   * Backing fields for the getters below. Only the subclass setters assign them, and each
   * assignment also marks a dirty bit.
   */
  @Bindable
  protected com.ralnotec.flight.v1.OneWayFlightDetails mFlightDetail;

  @Bindable
  protected com.ralnotec.flight.v1.FlightETicketResponse mTicketDetails;

  /**
   * Called by the subclass with views cast from its mapped array. The base class is told how many
   * observable local fields to watch.
   */
  protected NuETicketFlightDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRoute,
      androidx.recyclerview.widget.RecyclerView rvConnectingFlights,
      android.widget.TextView rlBaggageNPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoute = tvRoute;
    this.rvConnectingFlights = rvConnectingFlights;
    this.rlBaggageNPolicy = rlBaggageNPolicy;
  }

  public abstract void setFlightDetail(@Nullable com.ralnotec.flight.v1.OneWayFlightDetails flightDetail);

  @Nullable
  public com.ralnotec.flight.v1.OneWayFlightDetails getFlightDetail() {
    return mFlightDetail;
  }

  public abstract void setTicketDetails(@Nullable com.ralnotec.flight.v1.FlightETicketResponse ticketDetails);

  @Nullable
  public com.ralnotec.flight.v1.FlightETicketResponse getTicketDetails() {
    return mTicketDetails;
  }

  @NonNull
  public static NuETicketFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuETicketFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuETicketFlightDetailsBinding>inflateInternal(inflater, R.layout.nu_e_ticket_flight_details, root, attachToRoot, component);
  }

  @NonNull
  public static NuETicketFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuETicketFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller must add the returned root to a view hierarchy itself.
    return ViewDataBinding.<NuETicketFlightDetailsBinding>inflateInternal(inflater, R.layout.nu_e_ticket_flight_details, null, false, component);
  }

  public static NuETicketFlightDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuETicketFlightDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (NuETicketFlightDetailsBinding)bind(component, view, R.layout.nu_e_ticket_flight_details);
  }
}

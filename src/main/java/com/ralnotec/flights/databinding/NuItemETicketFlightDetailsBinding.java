/*
 * Holds typed references to the e-ticket flight details layout. It has a cancelled watermark view,
 * an airline icon, airline name and code texts, and two groups of airport code, airport name,
 * time, date and terminal texts marked Src and Des. It also has a flight duration text and a
 * travellers RecyclerView. The constructor stores each passed view in a public final field. The
 * static inflate and bind methods resolve through ViewDataBinding with the
 * nu_item_e_ticket_flight_details layout, and overloads lacking a component use DataBindingUtil's
 * default.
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

public abstract class NuItemETicketFlightDetailsBinding extends ViewDataBinding {
  /**
   * A plain View rather than a text or image view, so showing or hiding it goes through View
   * methods such as setVisibility.
   */
  @NonNull
  public final android.view.View cancelledWaterMark;

  @NonNull
  public final android.widget.ImageView ivAirlineIcon;

  @NonNull
  public final android.widget.TextView tvAirlineName;

  @NonNull
  public final android.widget.TextView tvAirlineCode;

  /**
   * The five Src fields here and the five Des fields below share one set of roles: airport code,
   * airport name, time, date and terminal.
   */
  @NonNull
  public final android.widget.TextView tvSrcAirportCode;

  @NonNull
  public final android.widget.TextView tvSrcAirportName;

  @NonNull
  public final android.widget.TextView tvSrcTime;

  @NonNull
  public final android.widget.TextView tvSrcDate;

  @NonNull
  public final android.widget.TextView tvSrcTerminal;

  @NonNull
  public final android.widget.TextView tvFlightDuration;

  @NonNull
  public final android.widget.TextView tvDesAirportCode;

  @NonNull
  public final android.widget.TextView tvDesAirportName;

  @NonNull
  public final android.widget.TextView tvDesTime;

  @NonNull
  public final android.widget.TextView tvDesDate;

  @NonNull
  public final android.widget.TextView tvDesTerminal;

  /**
   * As a RecyclerView, the travellers list needs an adapter and a layout manager from the caller
   * before any rows appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTravellers;

  /**
   * The subclass must pass the sixteen views in this order; the many TextView parameters could be
   * swapped without a compile error.
   */
  protected NuItemETicketFlightDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cancelledWaterMark,
      android.widget.ImageView ivAirlineIcon,
      android.widget.TextView tvAirlineName,
      android.widget.TextView tvAirlineCode,
      android.widget.TextView tvSrcAirportCode,
      android.widget.TextView tvSrcAirportName,
      android.widget.TextView tvSrcTime,
      android.widget.TextView tvSrcDate,
      android.widget.TextView tvSrcTerminal,
      android.widget.TextView tvFlightDuration,
      android.widget.TextView tvDesAirportCode,
      android.widget.TextView tvDesAirportName,
      android.widget.TextView tvDesTime,
      android.widget.TextView tvDesDate,
      android.widget.TextView tvDesTerminal,
      androidx.recyclerview.widget.RecyclerView rvTravellers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelledWaterMark = cancelledWaterMark;
    this.ivAirlineIcon = ivAirlineIcon;
    this.tvAirlineName = tvAirlineName;
    this.tvAirlineCode = tvAirlineCode;
    this.tvSrcAirportCode = tvSrcAirportCode;
    this.tvSrcAirportName = tvSrcAirportName;
    this.tvSrcTime = tvSrcTime;
    this.tvSrcDate = tvSrcDate;
    this.tvSrcTerminal = tvSrcTerminal;
    this.tvFlightDuration = tvFlightDuration;
    this.tvDesAirportCode = tvDesAirportCode;
    this.tvDesAirportName = tvDesAirportName;
    this.tvDesTime = tvDesTime;
    this.tvDesDate = tvDesDate;
    this.tvDesTerminal = tvDesTerminal;
    this.rvTravellers = rvTravellers;
  }

  @NonNull
  public static NuItemETicketFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemETicketFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemETicketFlightDetailsBinding>inflateInternal(inflater, R.layout.nu_item_e_ticket_flight_details, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemETicketFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemETicketFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and the caller must add
    // it.
    return ViewDataBinding.<NuItemETicketFlightDetailsBinding>inflateInternal(inflater, R.layout.nu_item_e_ticket_flight_details, null, false, component);
  }

  public static NuItemETicketFlightDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemETicketFlightDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the bound result, so view should be the root of this layout.
    return (NuItemETicketFlightDetailsBinding)bind(component, view, R.layout.nu_item_e_ticket_flight_details);
  }
}

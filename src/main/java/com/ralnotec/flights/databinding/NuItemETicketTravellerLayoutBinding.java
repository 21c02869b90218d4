/*
 * Exposes the e-ticket traveller row layout through public final fields: a traveller details view,
 * a traveller name text and a traveller type text, stored once by the constructor. All static
 * inflate and bind paths resolve through ViewDataBinding with the
 * nu_item_e_ticket_traveller_layout resource. The overloads without a component supply
 * DataBindingUtil's default.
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

public abstract class NuItemETicketTravellerLayoutBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so only View operations apply without a cast.
   */
  @NonNull
  public final android.view.View travellerDetailsView;

  @NonNull
  public final android.widget.TextView tvTravellerName;

  @NonNull
  public final android.widget.TextView tvTravellerType;

  /**
   * The subclass supplies the views already found by id, in this order: details view, name, type.
   */
  protected NuItemETicketTravellerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View travellerDetailsView,
      android.widget.TextView tvTravellerName,
      android.widget.TextView tvTravellerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.travellerDetailsView = travellerDetailsView;
    this.tvTravellerName = tvTravellerName;
    this.tvTravellerType = tvTravellerType;
  }

  @NonNull
  public static NuItemETicketTravellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through, defaulting only the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemETicketTravellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemETicketTravellerLayoutBinding>inflateInternal(inflater, R.layout.nu_item_e_ticket_traveller_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemETicketTravellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemETicketTravellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<NuItemETicketTravellerLayoutBinding>inflateInternal(inflater, R.layout.nu_item_e_ticket_traveller_layout, null, false, component);
  }

  public static NuItemETicketTravellerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemETicketTravellerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (NuItemETicketTravellerLayoutBinding)bind(component, view, R.layout.nu_item_e_ticket_traveller_layout);
  }
}

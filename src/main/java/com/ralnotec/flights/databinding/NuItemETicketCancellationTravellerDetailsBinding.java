/*
 * Exposes a cancellation traveller-details row: a separator view and a traveller name text view,
 * set once in the constructor and read by callers through public final fields. The static inflate
 * and bind methods resolve to ViewDataBinding with the
 * nu_item_e_ticket_cancellation_traveller_details layout. The overloads without a component pass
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

public abstract class NuItemETicketCancellationTravellerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View separatorView;

  @NonNull
  public final android.widget.TextView tvTravellerName;

  /**
   * The subclass passes the views already found by id; this constructor only stores them.
   */
  protected NuItemETicketCancellationTravellerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View separatorView,
      android.widget.TextView tvTravellerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorView = separatorView;
    this.tvTravellerName = tvTravellerName;
  }

  @NonNull
  public static NuItemETicketCancellationTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag as given, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemETicketCancellationTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemETicketCancellationTravellerDetailsBinding>inflateInternal(inflater, R.layout.nu_item_e_ticket_cancellation_traveller_details, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemETicketCancellationTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemETicketCancellationTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the caller attaches the
    // returned root itself.
    return ViewDataBinding.<NuItemETicketCancellationTravellerDetailsBinding>inflateInternal(inflater, R.layout.nu_item_e_ticket_cancellation_traveller_details, null, false, component);
  }

  public static NuItemETicketCancellationTravellerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemETicketCancellationTravellerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view is expected to be this layout's root, since the result is cast to this
    // binding type.
    return (NuItemETicketCancellationTravellerDetailsBinding)bind(component, view, R.layout.nu_item_e_ticket_cancellation_traveller_details);
  }
}

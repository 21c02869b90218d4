/*
 * Typed handle for the invalid destination popup: a message TextView and two buttons, continue and
 * select again. All static inflate and bind overloads resolve to
 * R.layout.nu_flight_invalid_destination_popup, and the plain ones supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class NuFlightInvalidDestinationPopupBinding extends ViewDataBinding {
  /**
   * Message text of the popup; nothing here sets it.
   */
  @NonNull
  public final TextView alertBoxMessage;

  /**
   * Click handling is left to the holder of this binding.
   */
  @NonNull
  public final Button btnContinue;

  /**
   * Button for picking a destination again.
   */
  @NonNull
  public final Button btnSelectAgain;

  /**
   * Parameter order is message, continue, select again, and the subclass must follow it when
   * reading its slots.
   */
  protected NuFlightInvalidDestinationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alertBoxMessage, Button btnContinue, Button btnSelectAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBoxMessage = alertBoxMessage;
    this.btnContinue = btnContinue;
    this.btnSelectAgain = btnSelectAgain;
  }

  /**
   * attachToRoot decides whether the new view is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static NuFlightInvalidDestinationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form takes an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static NuFlightInvalidDestinationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightInvalidDestinationPopupBinding>inflateInternal(inflater, R.layout.nu_flight_invalid_destination_popup, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the popup root comes back detached.
   */
  @NonNull
  public static NuFlightInvalidDestinationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightInvalidDestinationPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuFlightInvalidDestinationPopupBinding>inflateInternal(inflater, R.layout.nu_flight_invalid_destination_popup, null, false, component);
  }

  /**
   * Wraps a view already inflated from the popup layout.
   */
  public static NuFlightInvalidDestinationPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result for this layout id.
   */
  @Deprecated
  public static NuFlightInvalidDestinationPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFlightInvalidDestinationPopupBinding)bind(component, view, R.layout.nu_flight_invalid_destination_popup);
  }
}

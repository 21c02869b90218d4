/*
 * Holds typed references to the invalid-flight popup's OK button, title text and message text,
 * each set once by the constructor. Every static inflate or bind path ends in
 * ViewDataBinding.inflateInternal or bind with the popup layout resource. The shorter overloads
 * only fill in DataBindingUtil's default component.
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

public abstract class NuInvalidFlightPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button ctaOk;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The local field count is passed straight to ViewDataBinding; the subclass supplies it.
   */
  protected NuInvalidFlightPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button ctaOk, TextView messageTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaOk = ctaOk;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static NuInvalidFlightPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach choice pass through unchanged; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuInvalidFlightPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuInvalidFlightPopupBinding>inflateInternal(inflater, R.layout.nu_invalid_flight_popup, root, attachToRoot, component);
  }

  @NonNull
  public static NuInvalidFlightPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuInvalidFlightPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<NuInvalidFlightPopupBinding>inflateInternal(inflater, R.layout.nu_invalid_flight_popup, null, false, component);
  }

  public static NuInvalidFlightPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuInvalidFlightPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of the popup layout.
    return (NuInvalidFlightPopupBinding)bind(component, view, R.layout.nu_invalid_flight_popup);
  }
}

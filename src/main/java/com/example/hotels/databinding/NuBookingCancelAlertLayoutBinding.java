package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of nu_booking_cancel_alert_layout.xml: the data-binding mapper names it; nothing looks up a view in it.
 */
public abstract class NuBookingCancelAlertLayoutBinding extends ViewDataBinding {
  protected NuBookingCancelAlertLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

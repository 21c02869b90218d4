package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of nu_activity_bookings.xml: the data-binding mapper names it; nothing looks up a view in it.
 */
public abstract class NuActivityBookingsBinding extends ViewDataBinding {
  protected NuActivityBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

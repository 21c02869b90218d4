/*
 * Abstract binding for a layout that holds one Toolbar. The subclass constructor hands the Toolbar
 * up, and it is kept in a public final field for callers.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;

public abstract class NuToolbarHotelBookingCancelBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected NuToolbarHotelBookingCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}

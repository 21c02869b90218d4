/*
 * Base binding for the recently viewed hotel card; it holds no views or bindable variables and
 * only passes the component, root and observable-slot count to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A recently viewed hotel card.
 */
public abstract class NuRecentViewedHotelCardBinding extends ViewDataBinding {
  protected NuRecentViewedHotelCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

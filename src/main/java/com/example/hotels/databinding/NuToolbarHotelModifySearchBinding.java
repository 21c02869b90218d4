/*
 * Abstract binding for a layout with one toolbar. The subclass constructor passes the inflated
 * Toolbar, which stays in a public final field, and forwards the local field count to
 * ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The modify-search toolbar, shown when the search box opens over a listing.
 */
public abstract class NuToolbarHotelModifySearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected NuToolbarHotelModifySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}

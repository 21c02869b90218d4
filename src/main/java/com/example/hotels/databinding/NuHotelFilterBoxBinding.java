/*
 * Exposes the two views of the filter panel, an overlay view and a ChangeHandlerFrameLayout, as
 * public final fields that the subclass constructor fills once. The class declares no bindable
 * variables, so it has no getters or setters.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The panel the listing's filters open in.
 */
public abstract class NuHotelFilterBoxBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View overlay;

  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout routerHost;

  protected NuHotelFilterBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View overlay,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout routerHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.routerHost = routerHost;
  }
}

/*
 * Holds typed, non-null references to the three views of the sort panel's layout, so callers reach
 * them without findViewById. The subclass locates the views and passes them in.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The panel the listing's sort options open in.
 */
public abstract class NuHotelSortBoxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout overlay;

  @NonNull
  public final android.view.View outsideArea;

  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout routerHost;

  /**
   * The views arrive already located and cast, and each is stored once in a final field.
   */
  protected NuHotelSortBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout overlay,
      android.view.View outsideArea,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout routerHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.outsideArea = outsideArea;
    this.routerHost = routerHost;
  }
}

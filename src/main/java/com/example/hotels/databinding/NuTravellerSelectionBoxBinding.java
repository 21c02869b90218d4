/*
 * Abstract binding for a box layout holding a RelativeLayout, a close ImageView and a Conductor
 * ChangeHandlerFrameLayout that can serve as a router container. The subclass passes the three
 * views in that order, and each stays in a public final field. The local field count is forwarded
 * to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NuTravellerSelectionBoxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout layout;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout routerContainer;

  protected NuTravellerSelectionBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout layout, android.widget.ImageView closeButton, com.bluelinelabs.conductor.ChangeHandlerFrameLayout routerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.closeButton = closeButton;
    this.routerContainer = routerContainer;
  }
}

/*
 * Abstract binding for a toolbar layout with a title text view. The subclass constructor passes
 * both views, and they stay in public final fields; the local field count is forwarded to
 * ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuToolbarHotelGalleryPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NuTextView toolbarTitle;

  protected NuToolbarHotelGalleryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, NuTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}

/*
 * Abstract binding for a toolbar layout with two text views. The subclass supplies all three views
 * in the order toolbar, name text, location text. They stay in public final fields, and the local
 * field count is forwarded to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuToolbarHotelGalleryBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NuTextView hotelNameText;

  @NonNull
  public final NuTextView hotelLocationText;

  protected NuToolbarHotelGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, NuTextView hotelNameText, NuTextView hotelLocationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.hotelNameText = hotelNameText;
    this.hotelLocationText = hotelLocationText;
  }
}

/*
 * Declares the abstract binding for a room-selection toolbar layout. It only stores the Toolbar
 * and four NuTextView references passed in by its subclass, and it has no bindable variables.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelRoomSelectionToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NuTextView hotelNameText;

  @NonNull
  public final NuTextView dateRangeText;

  @NonNull
  public final NuTextView roomCountText;

  @NonNull
  public final NuTextView guestCountText;

  /**
   * Each argument is stored as given in a final field, and nothing here checks for null.
   */
  protected NuHotelRoomSelectionToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, NuTextView hotelNameText, NuTextView dateRangeText, NuTextView roomCountText, NuTextView guestCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.hotelNameText = hotelNameText;
    this.dateRangeText = dateRangeText;
    this.roomCountText = roomCountText;
    this.guestCountText = guestCountText;
  }
}

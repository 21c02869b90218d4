/*
 * Declares what a booking amenity card exposes: one text view, set once through the constructor,
 * and the bindable Amenities value mU. getU returns mU as last stored, and the subclass's setU
 * stores it and triggers the rebind.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One amenity of a booking.
 */
public abstract class NuHotelBookingAmenityCardBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView amenityText;

  @Bindable
  protected com.gonuclei.hotels.proto.v1.message.Amenities mU;

  protected NuHotelBookingAmenityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView amenityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityText = amenityText;
  }

  public abstract void setU(@Nullable com.gonuclei.hotels.proto.v1.message.Amenities u);

  @Nullable
  public com.gonuclei.hotels.proto.v1.message.Amenities getU() {
    return mU;
  }
}

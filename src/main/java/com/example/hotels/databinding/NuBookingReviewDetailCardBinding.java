/*
 * Abstract base for the detail card binding. It names no child views, only the nullable
 * bookingInitiateResponse variable, which the getter returns and the subclass must store through
 * the abstract setter.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NuBookingReviewDetailCardBinding extends ViewDataBinding {
  @Nullable
  protected com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse mBookingInitiateResponse;

  protected NuBookingReviewDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBookingInitiateResponse(@Nullable com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse bookingInitiateResponse);

  @Nullable
  public com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse getBookingInitiateResponse() {
    return mBookingInitiateResponse;
  }
}

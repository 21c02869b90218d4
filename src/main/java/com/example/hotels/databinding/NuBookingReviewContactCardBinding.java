/*
 * Abstract base for the contact card binding. The constructor stores the phone and email input
 * fields and their underline views once, and the nullable bookingInitiateResponse variable is set
 * only by a subclass while the getter returns it.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NuBookingReviewContactCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText phoneField;

  @NonNull
  public final android.view.View phoneUnderline;

  @NonNull
  public final android.widget.EditText emailField;

  @NonNull
  public final android.view.View emailUnderline;

  /**
   * Stays null until setBookingInitiateResponse runs; the getter returns it as it is.
   */
  @Nullable
  protected com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse mBookingInitiateResponse;

  protected NuBookingReviewContactCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText phoneField, android.view.View phoneUnderline, android.widget.EditText emailField, android.view.View emailUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneField = phoneField;
    this.phoneUnderline = phoneUnderline;
    this.emailField = emailField;
    this.emailUnderline = emailUnderline;
  }

  /**
   * The Impl stores the value into mBookingInitiateResponse and then schedules a rebind.
   */
  public abstract void setBookingInitiateResponse(@Nullable com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse bookingInitiateResponse);

  @Nullable
  public com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse getBookingInitiateResponse() {
    return mBookingInitiateResponse;
  }
}

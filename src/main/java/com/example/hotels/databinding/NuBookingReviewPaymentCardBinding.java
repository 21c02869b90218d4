/*
 * Abstract base for the payment card binding; it holds only the coupon button text view, which the
 * constructor stores, and declares no variable.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NuBookingReviewPaymentCardBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView couponButton;

  protected NuBookingReviewPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotec.sdk.views.NuTextView couponButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponButton = couponButton;
  }
}

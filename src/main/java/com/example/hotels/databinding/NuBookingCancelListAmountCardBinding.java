/*
 * Base binding of the amount card. It holds two text views, b and a, and the @Bindable variable
 * mF, which the implementation's setF stores. getF returns the last value stored, or null if none
 * was.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One charge or refund row of a cancellation.
 */
public abstract class NuBookingCancelListAmountCardBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView b;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView a;

  @Bindable
  protected com.gonuclei.hotels.proto.v1.message.CancelDetailData mF;

  protected NuBookingCancelListAmountCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView b,
      com.ralnotec.sdk.views.NuTextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    // b receives the charge_title view and a receives the charge_amount view, per the
    // implementation's id table.
    this.b = b;
    this.a = a;
  }

  /**
   * Abstract so that the implementation can also set its dirty bit, notify BR.f and request a
   * rebind.
   */
  public abstract void setF(@Nullable com.gonuclei.hotels.proto.v1.message.CancelDetailData f);

  @Nullable
  public com.gonuclei.hotels.proto.v1.message.CancelDetailData getF() {
    return mF;
  }
}

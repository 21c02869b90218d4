/*
 * Holds typed references to the views of the cancelled-booking screen, including the included
 * toolbar's own binding, so callers reach widgets through fields instead of lookups. Every field
 * is final and set once by the constructor; NuControllerBookingCancelledBindingImpl finds the
 * views in the inflated tree and passes them in.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuControllerBookingCancelledBinding extends ViewDataBinding {
  @NonNull
  public final NuToolbarHotelBookingCancelBinding toolbarHotels;

  @NonNull
  public final ImageView bookingPartnerImage;

  @NonNull
  public final NuTextView hotelBookingId;

  @NonNull
  public final NuTextView hotelBookingTxnId;

  @NonNull
  public final RecyclerView cancellationOrderHotelsCharges;

  @NonNull
  public final NuTextView cancellationHotelRefund;

  @NonNull
  public final Button backButton;

  /**
   * Declared as a plain View; the Impl passes a ProgressBar here, so casting this field to
   * ProgressBar holds only for that subclass.
   */
  @NonNull
  public final View orderDetailsProgressView;

  @NonNull
  public final ErrorView orderDetailError;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields to track; the Impl
   * passes 1, for the included toolbar binding.
   */
  protected NuControllerBookingCancelledBinding(Object _bindingComponent, View _root, int _localFieldCount, NuToolbarHotelBookingCancelBinding toolbarHotels, ImageView bookingPartnerImage, NuTextView hotelBookingId, NuTextView hotelBookingTxnId, RecyclerView cancellationOrderHotelsCharges, NuTextView cancellationHotelRefund, Button backButton, View orderDetailsProgressView, ErrorView orderDetailError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarHotels = toolbarHotels;
    this.bookingPartnerImage = bookingPartnerImage;
    this.hotelBookingId = hotelBookingId;
    this.hotelBookingTxnId = hotelBookingTxnId;
    this.cancellationOrderHotelsCharges = cancellationOrderHotelsCharges;
    this.cancellationHotelRefund = cancellationHotelRefund;
    this.backButton = backButton;
    this.orderDetailsProgressView = orderDetailsProgressView;
    this.orderDetailError = orderDetailError;
  }
}

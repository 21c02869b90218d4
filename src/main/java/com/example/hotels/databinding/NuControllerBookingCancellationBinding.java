/*
 * Abstract base for the booking cancellation screen's binding. It holds two included bindings, the
 * toolbar as appBar and the hotel card as hotelInfo, plus the screen's own views, from a charges
 * RecyclerView and policy texts to the cancel button, a progress view and an error view. The
 * constructor stores all of them once into final fields, and the binding declares no variable.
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

public abstract class NuControllerBookingCancellationBinding extends ViewDataBinding {
  @NonNull
  public final NuToolbarHotelBookingCancelBinding appBar;

  @NonNull
  public final NuCancelBookingHotelCardBinding hotelInfo;

  @NonNull
  public final ImageView partnerImage;

  @NonNull
  public final NuTextView bookingId;

  @NonNull
  public final NuTextView transactionId;

  /**
   * Typed as View, although the Impl passes a LinearLayout, which also contains the included hotel
   * card.
   */
  @NonNull
  public final View hotelContainer;

  @NonNull
  public final RecyclerView chargesList;

  @NonNull
  public final NuTextView policyText;

  @NonNull
  public final NuTextView policyLink;

  @NonNull
  public final Button btnCancelBooking;

  /**
   * Typed as View; the Impl casts slot 11 to ProgressBar.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final ErrorView errorView;

  protected NuControllerBookingCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount, NuToolbarHotelBookingCancelBinding appBar, NuCancelBookingHotelCardBinding hotelInfo, ImageView partnerImage, NuTextView bookingId, NuTextView transactionId, View hotelContainer, RecyclerView chargesList, NuTextView policyText, NuTextView policyLink, Button btnCancelBooking, View progressBar, ErrorView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.hotelInfo = hotelInfo;
    this.partnerImage = partnerImage;
    this.bookingId = bookingId;
    this.transactionId = transactionId;
    this.hotelContainer = hotelContainer;
    this.chargesList = chargesList;
    this.policyText = policyText;
    this.policyLink = policyLink;
    this.btnCancelBooking = btnCancelBooking;
    this.progressBar = progressBar;
    this.errorView = errorView;
  }
}

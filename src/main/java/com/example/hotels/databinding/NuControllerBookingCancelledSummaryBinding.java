/*
 * Holds typed references to the cancelled-booking summary screen's views and to the bindings of
 * two included layouts, the toolbar and the hotel card. All fields are final and assigned once in
 * the constructor, which NuControllerBookingCancelledSummaryBindingImpl calls after it has located
 * each view.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuControllerBookingCancelledSummaryBinding extends ViewDataBinding {
  @NonNull
  public final NuToolbarHotelBookingCancelBinding toolbarLayout;

  /**
   * Binding of the included hotel card layout, whose host view is layoutHotelData.
   */
  @NonNull
  public final NuBookingDetailHotelCardBinding layoutHotelInfo;

  @NonNull
  public final ImageView ivContainerHotel;

  @NonNull
  public final NuTextView tvBookingId;

  @NonNull
  public final NuTextView tvTransactionId;

  /**
   * Typed as View; the Impl passes the LinearLayout that hosts the included hotel card.
   */
  @NonNull
  public final View layoutHotelData;

  @NonNull
  public final RecyclerView rvBookingConfirmationPaymentSummary;

  @NonNull
  public final NuTextView tvRefundSummary;

  @NonNull
  public final RecyclerView rvBookingConfirmationRefundSummary;

  /**
   * Typed as View; the Impl passes a ProgressBar.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final ErrorView globalErrorView;

  /**
   * Parameters follow field order; the Impl passes 2 as _localFieldCount, one observed field for
   * each included binding.
   */
  protected NuControllerBookingCancelledSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, NuToolbarHotelBookingCancelBinding toolbarLayout, NuBookingDetailHotelCardBinding layoutHotelInfo, ImageView ivContainerHotel, NuTextView tvBookingId, NuTextView tvTransactionId, View layoutHotelData, RecyclerView rvBookingConfirmationPaymentSummary, NuTextView tvRefundSummary, RecyclerView rvBookingConfirmationRefundSummary, View loader, ErrorView globalErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.layoutHotelInfo = layoutHotelInfo;
    this.ivContainerHotel = ivContainerHotel;
    this.tvBookingId = tvBookingId;
    this.tvTransactionId = tvTransactionId;
    this.layoutHotelData = layoutHotelData;
    this.rvBookingConfirmationPaymentSummary = rvBookingConfirmationPaymentSummary;
    this.tvRefundSummary = tvRefundSummary;
    this.rvBookingConfirmationRefundSummary = rvBookingConfirmationRefundSummary;
    this.loader = loader;
    this.globalErrorView = globalErrorView;
  }
}

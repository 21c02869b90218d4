/*
 * Base binding of the price-detail sheet. It holds fourteen views: room type, nights, price, tax,
 * discount, the coupon row and text, a details container, wallet name and amount, a cash message,
 * an additional-charges RecyclerView, the total and a close image. It also holds mPriceDetails. In
 * the implementation, bindPriceDetails stores the details and schedules a rebind that fills only
 * priceText; the other views are left to whoever holds this binding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NuBookingPriceDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView roomTypeText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView roomsNightsText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView priceText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView taxText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView discountText;

  @NonNull
  public final android.widget.LinearLayout couponRow;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView couponText;

  @NonNull
  public final android.widget.LinearLayout detailsContainer;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView walletNameText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView walletAmountText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView cashMessageText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView additionalChargesList;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView totalText;

  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * Parameters follow slots 1 to 14 of the implementation's id table. The implementation casts
   * each slot to the type expected here, so changing the order on one side alone breaks those
   * casts.
   */
  protected NuBookingPriceDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotec.sdk.views.NuTextView roomTypeText, com.ralnotec.sdk.views.NuTextView roomsNightsText, com.ralnotec.sdk.views.NuTextView priceText, com.ralnotec.sdk.views.NuTextView taxText, com.ralnotec.sdk.views.NuTextView discountText, android.widget.LinearLayout couponRow, com.ralnotec.sdk.views.NuTextView couponText, android.widget.LinearLayout detailsContainer, com.ralnotec.sdk.views.NuTextView walletNameText, com.ralnotec.sdk.views.NuTextView walletAmountText, com.ralnotec.sdk.views.NuTextView cashMessageText, androidx.recyclerview.widget.RecyclerView additionalChargesList, com.ralnotec.sdk.views.NuTextView totalText, android.widget.ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomTypeText = roomTypeText;
    this.roomsNightsText = roomsNightsText;
    this.priceText = priceText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.couponRow = couponRow;
    this.couponText = couponText;
    this.detailsContainer = detailsContainer;
    this.walletNameText = walletNameText;
    this.walletAmountText = walletAmountText;
    this.cashMessageText = cashMessageText;
    this.additionalChargesList = additionalChargesList;
    this.totalText = totalText;
    this.closeButton = closeButton;
  }

  @Nullable
  protected com.common.proto.messages.PriceDetails mPriceDetails;

  /** Shows the base price of the given price details in priceText. */
  public abstract void bindPriceDetails(@Nullable com.common.proto.messages.PriceDetails priceDetails);
}

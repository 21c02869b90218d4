/*
 * Exposes the twelve views of the summary's stay section as typed, non-null fields. These are the
 * edit, check-in, check-out, room and guest LinearLayouts and seven NuTextViews for dates, nights,
 * counts and labels. No variables are declared, so nothing in the binding fills these views.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The summary's stay: check-in and check-out dates, nights, rooms and guests, and the controls to change them.
 */
public abstract class NuHotelSummaryBookingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout editLayout;

  @NonNull
  public final android.widget.LinearLayout checkInLayout;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView checkInDateText;

  /**
   * Night count text, which sits between the check-in and check-out views in argument order.
   */
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView nightCountText;

  @NonNull
  public final android.widget.LinearLayout checkOutLayout;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView checkOutDateText;

  @NonNull
  public final android.widget.LinearLayout roomLayout;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView roomCountText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView roomLabelText;

  @NonNull
  public final android.widget.LinearLayout guestLayout;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView guestCountText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView guestLabelText;

  /**
   * The arguments are positional and many share a type, so two swapped LinearLayout or NuTextView
   * arguments still compile but fill the wrong fields. The order must match the subclass's slot
   * casts, from editLayout in slot 1 through guestLabelText in slot 12.
   */
  protected NuHotelSummaryBookingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout editLayout, android.widget.LinearLayout checkInLayout, com.ralnotec.sdk.views.NuTextView checkInDateText, com.ralnotec.sdk.views.NuTextView nightCountText, android.widget.LinearLayout checkOutLayout, com.ralnotec.sdk.views.NuTextView checkOutDateText, android.widget.LinearLayout roomLayout, com.ralnotec.sdk.views.NuTextView roomCountText, com.ralnotec.sdk.views.NuTextView roomLabelText, android.widget.LinearLayout guestLayout, com.ralnotec.sdk.views.NuTextView guestCountText, com.ralnotec.sdk.views.NuTextView guestLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLayout = editLayout;
    this.checkInLayout = checkInLayout;
    this.checkInDateText = checkInDateText;
    this.nightCountText = nightCountText;
    this.checkOutLayout = checkOutLayout;
    this.checkOutDateText = checkOutDateText;
    this.roomLayout = roomLayout;
    this.roomCountText = roomCountText;
    this.roomLabelText = roomLabelText;
    this.guestLayout = guestLayout;
    this.guestCountText = guestCountText;
    this.guestLabelText = guestLabelText;
  }
}

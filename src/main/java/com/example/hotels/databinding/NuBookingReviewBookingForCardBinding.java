/*
 * Base binding of the booking-for card. It exposes a salutation RadioGroup with three
 * RadioButtons, first- and last-name EditTexts each with an underline View, and a change-traveller
 * text view. It also holds a BookingInitiateResponse variable. getBookingInitiateResponse returns
 * the value last stored in that field, or null if nothing has stored one.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NuBookingReviewBookingForCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup salutationGroup;

  @NonNull
  public final android.widget.RadioButton mrRadio;

  @NonNull
  public final android.widget.RadioButton mrsRadio;

  @NonNull
  public final android.widget.RadioButton msRadio;

  @NonNull
  public final android.widget.EditText firstNameField;

  @NonNull
  public final android.view.View firstNameUnderline;

  @NonNull
  public final android.widget.EditText lastNameField;

  @NonNull
  public final android.view.View lastNameUnderline;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView changeTravellerButton;

  /**
   * Protected so that a subclass setter can write it directly; reads go through the getter below.
   */
  @Nullable
  protected com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse mBookingInitiateResponse;

  /**
   * Views come in the order the caller supplies them. The constructor only assigns them, and none
   * is checked for null here.
   */
  protected NuBookingReviewBookingForCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioGroup salutationGroup, android.widget.RadioButton mrRadio, android.widget.RadioButton mrsRadio, android.widget.RadioButton msRadio, android.widget.EditText firstNameField, android.view.View firstNameUnderline, android.widget.EditText lastNameField, android.view.View lastNameUnderline, com.ralnotec.sdk.views.NuTextView changeTravellerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.salutationGroup = salutationGroup;
    this.mrRadio = mrRadio;
    this.mrsRadio = mrsRadio;
    this.msRadio = msRadio;
    this.firstNameField = firstNameField;
    this.firstNameUnderline = firstNameUnderline;
    this.lastNameField = lastNameField;
    this.lastNameUnderline = lastNameUnderline;
    this.changeTravellerButton = changeTravellerButton;
  }

  public abstract void setBookingInitiateResponse(@Nullable com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse bookingInitiateResponse);

  @Nullable
  public com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse getBookingInitiateResponse() {
    return mBookingInitiateResponse;
  }
}

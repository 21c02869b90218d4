/*
 * Holds the views of the upcoming-stay card and the one observable they are bound to. The bound
 * views are the hotel image, the name and address, the booking dates, and the room and guest
 * details. The title, booking id and view-trips texts are kept as fields but no binding writes to
 * them. A subclass finds the views, passes them to the constructor and implements the setter,
 * which stores the observable and schedules a rebind.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The landing's next stay: hotel, dates and guests, with links to the booking and to all trips.
 */
public abstract class NuUpcomingStayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView upcomingTitle;

  @NonNull
  public final android.widget.ImageView stayImage;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView nameAddressText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView bookingDateText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView roomGuestText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView tvBookingId;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView tvViewTrips;

  /**
   * Null until setUpcomingStayObservable runs; the getter returns it as stored, and the subclass
   * reads it each time bindings execute.
   */
  @Bindable
  protected com.ralnotec.hotels.databinding.model.UpcomingStayObservable mUpcomingStayObservable;

  protected NuUpcomingStayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView upcomingTitle,
      android.widget.ImageView stayImage,
      com.ralnotec.sdk.views.NuTextView nameAddressText,
      com.ralnotec.sdk.views.NuTextView bookingDateText,
      com.ralnotec.sdk.views.NuTextView roomGuestText,
      com.ralnotec.sdk.views.NuTextView tvBookingId,
      com.ralnotec.sdk.views.NuTextView tvViewTrips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upcomingTitle = upcomingTitle;
    this.stayImage = stayImage;
    this.nameAddressText = nameAddressText;
    this.bookingDateText = bookingDateText;
    this.roomGuestText = roomGuestText;
    this.tvBookingId = tvBookingId;
    this.tvViewTrips = tvViewTrips;
  }

  /**
   * Implementations store the value, mark the bindings dirty and request a rebind; null is
   * accepted and leaves the bound texts and image URL null.
   */
  public abstract void setUpcomingStayObservable(@Nullable com.ralnotec.hotels.databinding.model.UpcomingStayObservable upcomingStayObservable);

  @Nullable
  public com.ralnotec.hotels.databinding.model.UpcomingStayObservable getUpcomingStayObservable() {
    return mUpcomingStayObservable;
  }
}

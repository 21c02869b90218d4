/*
 * Abstract base for the hotel card that the booking cancellation binding includes as hotelInfo. It
 * keeps an image view and three text views, which the constructor sets once into final fields.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuCancelBookingHotelCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hotelImage;

  @NonNull
  public final NuTextView hotelName;

  @NonNull
  public final NuTextView stayPeriod;

  @NonNull
  public final NuTextView roomInfo;

  protected NuCancelBookingHotelCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView hotelImage, NuTextView hotelName, NuTextView stayPeriod, NuTextView roomInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelImage = hotelImage;
    this.hotelName = hotelName;
    this.stayPeriod = stayPeriod;
    this.roomInfo = roomInfo;
  }
}

/*
 * Holds the four views of a booking detail card, one image view and three text views, as public
 * final fields that the subclass constructor fills once. The card declares no bindable variables,
 * so nothing here changes after construction.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelBookingDetailCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHotelImage;

  @NonNull
  public final NuTextView tvBookingId;

  @NonNull
  public final NuTextView tvHotelName;

  @NonNull
  public final NuTextView tvHotelLocality;

  protected NuHotelBookingDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHotelImage, NuTextView tvBookingId, NuTextView tvHotelName, NuTextView tvHotelLocality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotelImage = ivHotelImage;
    this.tvBookingId = tvBookingId;
    this.tvHotelName = tvHotelName;
    this.tvHotelLocality = tvHotelLocality;
  }
}

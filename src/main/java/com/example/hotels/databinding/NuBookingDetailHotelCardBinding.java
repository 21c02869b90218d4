/*
 * Base binding of the hotel card. It holds the image and three text views that the implementation
 * takes from the mapBindings array and passes to this constructor. It declares no data variable,
 * so callers fill the views themselves.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuBookingDetailHotelCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHotelItemImage;

  @NonNull
  public final NuTextView tvHotelName;

  @NonNull
  public final NuTextView tvHotelCheckInOutDate;

  @NonNull
  public final NuTextView tvHotelRoomDetail;

  /**
   * The views arrive in the order of their slots 1 to 4 in the implementation's id table.
   */
  protected NuBookingDetailHotelCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHotelItemImage, NuTextView tvHotelName, NuTextView tvHotelCheckInOutDate, NuTextView tvHotelRoomDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotelItemImage = ivHotelItemImage;
    this.tvHotelName = tvHotelName;
    this.tvHotelCheckInOutDate = tvHotelCheckInOutDate;
    this.tvHotelRoomDetail = tvHotelRoomDetail;
  }
}

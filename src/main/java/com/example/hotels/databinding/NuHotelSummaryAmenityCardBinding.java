/*
 * Exposes the amenity card's icon and title views plus the HotelAmenity it shows. The subclass
 * implements setAmenity to store the value and schedule a rebind that writes the title.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One amenity of a hotel's summary.
 */
public abstract class NuHotelSummaryAmenityCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAmenityIcon;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView amenityText;

  @Bindable
  protected com.gonuclei.hotels.proto.v1.message.HotelAmenity mAmenity;

  protected NuHotelSummaryAmenityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAmenityIcon,
      com.ralnotec.sdk.views.NuTextView amenityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAmenityIcon = ivAmenityIcon;
    this.amenityText = amenityText;
  }

  /**
   * Null is allowed and leads to a null title.
   */
  public abstract void setAmenity(@Nullable com.gonuclei.hotels.proto.v1.message.HotelAmenity amenity);

  @Nullable
  public com.gonuclei.hotels.proto.v1.message.HotelAmenity getAmenity() {
    return mAmenity;
  }
}

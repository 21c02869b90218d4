/*
 * Exposes the list card's single title view and the HotelAmenityModel it shows. The subclass
 * implements setAmenityModel to store the model and schedule the rebind that writes the title.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One amenity of the full amenity list.
 */
public abstract class NuHotelSummaryAmenityListCardBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView amenityText;

  /**
   * Bindable, so changes to it are announced under BR.amenityModel.
   */
  @Bindable
  protected com.ralnotec.hotels.model.HotelAmenityModel mAmenityModel;

  protected NuHotelSummaryAmenityListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView amenityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityText = amenityText;
  }

  /**
   * Accepts null, which yields a null title.
   */
  public abstract void setAmenityModel(@Nullable com.ralnotec.hotels.model.HotelAmenityModel amenityModel);

  @Nullable
  public com.ralnotec.hotels.model.HotelAmenityModel getAmenityModel() {
    return mAmenityModel;
  }
}

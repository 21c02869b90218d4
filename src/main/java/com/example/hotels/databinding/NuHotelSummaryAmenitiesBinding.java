/*
 * Gives typed, non-null access to the amenity section's RecyclerView and NuTextView. It declares
 * no variables, so its subclass only locates views and keeps dirty flags.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NuHotelSummaryAmenitiesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAmenities;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView tvMoreAmenities;

  /**
   * Both views arrive already located and cast by the subclass.
   */
  protected NuHotelSummaryAmenitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvAmenities, com.ralnotec.sdk.views.NuTextView tvMoreAmenities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAmenities = rvAmenities;
    this.tvMoreAmenities = tvMoreAmenities;
  }
}

/*
 * Declares the view fields of the hotel summary amenity section, which has no bindable variable.
 * The constructor keeps the divider and the amenity recycler view as fields after handing the slot
 * count to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.views.NuTextView;

public abstract class NuControllerHotelSummaryAmenityBinding extends ViewDataBinding {

  public NuControllerHotelSummaryAmenityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView rvAmenity, NuTextView tvAmenity,
      NuTextView tvRoomDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rvAmenity = rvAmenity;
  }

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvAmenity;
}

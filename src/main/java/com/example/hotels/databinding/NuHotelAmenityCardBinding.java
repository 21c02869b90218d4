/*
 * Abstract binding for an amenity card layout: the constructor takes one ImageView from the
 * subclass and stores it. The subclass must supply the setter for the single bindable field, which
 * a plain getter reads back.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One amenity icon of a hotel card.
 */
public abstract class NuHotelAmenityCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView a;

  @Bindable
  protected com.gonuclei.hotels.proto.v1.message.HotelAmenitiesData mT;

  protected NuHotelAmenityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }

  public abstract void setT(@Nullable com.gonuclei.hotels.proto.v1.message.HotelAmenitiesData t);

  @Nullable
  public com.gonuclei.hotels.proto.v1.message.HotelAmenitiesData getT() {
    return mT;
  }
}

package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gonuclei.hotels.proto.v1.message.Amenities;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelBookingAmenityCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView X;

  @NonNull
  public final NuTextView bookingAmenityText;

  @Bindable
  protected Amenities mU;

  protected NuHotelBookingAmenityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView X, NuTextView bookingAmenityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.X = X;
    this.bookingAmenityText = bookingAmenityText;
  }

  public abstract void setU(@Nullable Amenities u);

  @Nullable
  public Amenities getU() {
    return mU;
  }
}

package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gonuclei.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelSummaryAmenityCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAmenityIcon;

  @NonNull
  public final NuTextView tvAmenityTitle;

  @Bindable
  protected HotelAmenity mAmenity;

  protected NuHotelSummaryAmenityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAmenityIcon, NuTextView tvAmenityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAmenityIcon = ivAmenityIcon;
    this.tvAmenityTitle = tvAmenityTitle;
  }

  public abstract void setAmenity(@Nullable HotelAmenity amenity);

  @Nullable
  public HotelAmenity getAmenity() {
    return mAmenity;
  }
}

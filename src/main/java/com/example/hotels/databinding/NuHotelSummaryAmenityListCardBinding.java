package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelSummaryAmenityListCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAmenityListIcon;

  @NonNull
  public final NuTextView tvAmenityListTitle;

  @Bindable
  protected HotelAmenityModel mAmenityModel;

  protected NuHotelSummaryAmenityListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAmenityListIcon,
      NuTextView tvAmenityListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAmenityListIcon = ivAmenityListIcon;
    this.tvAmenityListTitle = tvAmenityListTitle;
  }

  public abstract void setAmenityModel(@Nullable HotelAmenityModel amenityModel);

  @Nullable
  public HotelAmenityModel getAmenityModel() {
    return mAmenityModel;
  }
}

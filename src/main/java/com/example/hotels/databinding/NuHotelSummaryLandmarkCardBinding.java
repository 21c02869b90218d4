package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelSummaryLandmarkCardBinding extends ViewDataBinding {
  @NonNull
  public final NuTextView tvLandmark;

  @Bindable
  protected String mLandmark;

  protected NuHotelSummaryLandmarkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NuTextView tvLandmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLandmark = tvLandmark;
  }

  public abstract void setLandmark(@Nullable String landmark);

  @Nullable
  public String getLandmark() {
    return mLandmark;
  }
}

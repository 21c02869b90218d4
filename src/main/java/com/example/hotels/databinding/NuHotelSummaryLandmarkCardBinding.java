/*
 * Exposes the landmark card's text view and the landmark string it shows. The subclass implements
 * setLandmark to store the string and schedule a rebind that writes it to the view.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One landmark near a hotel.
 */
public abstract class NuHotelSummaryLandmarkCardBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView landmarkText;

  @Bindable
  protected java.lang.String mLandmark;

  protected NuHotelSummaryLandmarkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView landmarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landmarkText = landmarkText;
  }

  /**
   * Null is accepted and clears the text on rebind.
   */
  public abstract void setLandmark(@Nullable java.lang.String landmark);

  @Nullable
  public java.lang.String getLandmark() {
    return mLandmark;
  }
}

/*
 * Exposes a slider filter's views as public final fields set once by the subclass constructor: a
 * title text view, a RangeBar, and two text views named minText and maxText. The one bindable
 * value is the string mD0, which getD0 returns as last stored. The subclass's setD0 stores it, and
 * the implementation in this package shows it in the title. The range bar and the two texts get no
 * bound values from this binding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A slider filter: its title, range bar and the range chosen.
 */
public abstract class NuHotelFilterSliderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView sliderTitle;

  @NonNull
  public final com.appyvet.materialrangebar.RangeBar rangeBar;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView minText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView maxText;

  @Bindable
  protected java.lang.String mD0;

  protected NuHotelFilterSliderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView sliderTitle,
      com.appyvet.materialrangebar.RangeBar rangeBar,
      com.ralnotec.sdk.views.NuTextView minText,
      com.ralnotec.sdk.views.NuTextView maxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliderTitle = sliderTitle;
    this.rangeBar = rangeBar;
    this.minText = minText;
    this.maxText = maxText;
  }

  public abstract void setD0(@Nullable java.lang.String d0);

  @Nullable
  public java.lang.String getD0() {
    return mD0;
  }
}

/*
 * Exposes a recent search card's container, place text and dates text, plus a bindable search
 * model. The concrete subclass implements the model's setter, and the getter reads the stored
 * value back.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One recent search of the landing: its place and dates.
 */
public abstract class NuRecentSearchCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutRecentSearch;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView recentLocationText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView recentDatesText;

  /**
   * Set only through the subclass setter; the getter returns it as stored, possibly null.
   */
  @Bindable
  protected com.ralnotec.hotels.model.HotelSearch mHotelSearch;

  /**
   * All three views arrive already located; the model stays null until the setter is called.
   */
  protected NuRecentSearchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutRecentSearch,
      com.ralnotec.sdk.views.NuTextView recentLocationText,
      com.ralnotec.sdk.views.NuTextView recentDatesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRecentSearch = layoutRecentSearch;
    this.recentLocationText = recentLocationText;
    this.recentDatesText = recentDatesText;
  }

  public abstract void setHotelSearch(@Nullable com.ralnotec.hotels.model.HotelSearch hotelSearch);

  @Nullable
  public com.ralnotec.hotels.model.HotelSearch getHotelSearch() {
    return mHotelSearch;
  }
}

/*
 * Declares the views and the bindable search observable of the hotel listing toolbar; the
 * implementation's setSearchObservable stores that observable and fills the text views from it.
 * The constructor keeps the back and modify-search icons, the toolbar and the title view.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.databinding.model.HotelSearchObservable;

public abstract class NuHotelListingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView modifySearchButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Set by the implementation's setSearchObservable; executeBindings reads it once per pass and
   * listens to its observable fields.
   */
  @Bindable
  public HotelSearchObservable mSearchObservable;

  public NuHotelListingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView modifySearchButton, LinearLayout startLayout, LinearLayout endLayout, Toolbar toolbar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.modifySearchButton = modifySearchButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setSearchObservable(@Nullable HotelSearchObservable searchObservable);
}

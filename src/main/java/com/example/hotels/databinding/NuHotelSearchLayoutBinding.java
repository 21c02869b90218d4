/*
 * Declares the abstract binding for the search box layout. It holds ten final view references,
 * among them an EditText, a Button and the nested binding of an included date-controller layout.
 * It also holds the bindable HotelSearchObservable whose observable fields feed the texts. The
 * getter returns the stored reference, and the setter is left to the subclass, which also
 * registers for field changes.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The search box: place, dates, rooms and guests of a search, and its search button.
 */
public abstract class NuHotelSearchLayoutBinding extends ViewDataBinding {
  /**
   * searchFieldAlt is a NuTextView, while searchField below is the EditText that receives the
   * location text.
   */
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView searchFieldAlt;

  @NonNull
  public final android.widget.EditText searchField;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView locationArrowView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView checkInArrowView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView checkOutArrowView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView roomGuestView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView roomGuestAltView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView roomGuestSecondView;

  @NonNull
  public final android.widget.Button searchButton;

  /**
   * This is the binding of an included layout, not a view; the date texts are set through its own
   * fields.
   */
  @NonNull
  public final com.example.hotels.databinding.NuDateControllerViewBinding overlayView;

  /**
   * Holds the model whose fields are read on each rebind. It may be null, in which case every
   * bound text becomes null.
   */
  @Bindable
  protected com.ralnotec.hotels.databinding.model.HotelSearchObservable mHotelSearchObservable;

  /**
   * Stores each argument as given, so the order of parameters must match the order in which the
   * subclass passes its found views.
   */
  protected NuHotelSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView searchFieldAlt,
      android.widget.EditText searchField,
      com.ralnotec.sdk.views.NuTextView locationArrowView,
      com.ralnotec.sdk.views.NuTextView checkInArrowView,
      com.ralnotec.sdk.views.NuTextView checkOutArrowView,
      com.ralnotec.sdk.views.NuTextView roomGuestView,
      com.ralnotec.sdk.views.NuTextView roomGuestAltView,
      com.ralnotec.sdk.views.NuTextView roomGuestSecondView,
      android.widget.Button searchButton,
      com.example.hotels.databinding.NuDateControllerViewBinding overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchFieldAlt = searchFieldAlt;
    this.searchField = searchField;
    this.locationArrowView = locationArrowView;
    this.checkInArrowView = checkInArrowView;
    this.checkOutArrowView = checkOutArrowView;
    this.roomGuestView = roomGuestView;
    this.roomGuestAltView = roomGuestAltView;
    this.roomGuestSecondView = roomGuestSecondView;
    this.searchButton = searchButton;
    this.overlayView = overlayView;
  }

  public abstract void setHotelSearchObservable(@Nullable com.ralnotec.hotels.databinding.model.HotelSearchObservable hotelSearchObservable);

  @Nullable
  public com.ralnotec.hotels.databinding.model.HotelSearchObservable getHotelSearchObservable() {
    return mHotelSearchObservable;
  }
}

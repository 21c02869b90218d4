/*
 * Declares the typed view and child-binding fields for the hotel search screen, plus the bindable
 * search controller. A subclass passes in the views it located and the number of observable slots;
 * the slot count goes straight to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.sdk.base.views.ErrorView;

public abstract class NuControllerHotelSearchBinding extends ViewDataBinding {
  /**
   * Holds the controller last given to setController. executeBindings reads it to fetch the search
   * observable.
   */
  @Bindable
  public HotelSearchController mController;

  public NuControllerHotelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorView, com.example.hotels.databinding.NuHotelSearchLayoutBinding searchLayoutBinding,
      View overlayView, ProgressBar progressBar,
      com.example.hotels.databinding.NuToolbarHotelModifySearchBinding modifySearchToolbarBinding) {
    // _localFieldCount sets how many observable slots updateRegistration and onFieldChange can
    // use.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayoutBinding = searchLayoutBinding;
    this.overlayView = overlayView;
    this.progressBar = progressBar;
    this.modifySearchToolbarBinding = modifySearchToolbarBinding;
  }

  @NonNull
  public final com.example.hotels.databinding.NuHotelSearchLayoutBinding searchLayoutBinding;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final com.example.hotels.databinding.NuToolbarHotelModifySearchBinding modifySearchToolbarBinding;
}

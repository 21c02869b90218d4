/*
 * Typed view holder for the change-traveller screen. The subclass resolves the views from the
 * inflated layout, and the constructor keeps references to the error view, image and recycler view
 * in final fields. It declares no bindable variable, so nothing here is filled from data.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuControllerHotelChangeTravellerBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  public NuControllerHotelChangeTravellerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainLayout, ErrorView errorView, ImageView image,
      RelativeLayout rootLayout, ProgressBar progressBar, RelativeLayout travellerFormLayout,
      RecyclerView recyclerView, NuTextView bookingNoticeView) {
    // The subclass passes zero local fields, as nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.image = image;
    this.recyclerView = recyclerView;
  }
}

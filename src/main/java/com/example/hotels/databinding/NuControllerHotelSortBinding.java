/*
 * Declares the view fields for the hotel sort sheet and the bindable sort controller. The
 * constructor receives every view the subclass located but keeps only the error view, close image,
 * top divider and recycler view as fields. It passes the observable-slot count to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuControllerHotelSortBinding extends ViewDataBinding {
  @Bindable
  public HotelSortController mController;

  public NuControllerHotelSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearSort, ErrorView errorView, ImageView ivClose,
      RelativeLayout rlHeader, ProgressBar sortProgressBar, View sortTopDivider,
      RecyclerView sortsRecyclerView, NuTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.ivClose = ivClose;
    this.sortTopDivider = sortTopDivider;
    // sortsRecyclerView is the view that the subclass passes to bindSortOptions.
    this.sortsRecyclerView = sortsRecyclerView;
  }

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View sortTopDivider;

  @NonNull
  public final RecyclerView sortsRecyclerView;
}

/*
 * Typed view holder for the hotel filter screen. The subclass resolves the error view, progress
 * bar, divider, recycler view, empty text and the included filter toolbar binding, and the
 * constructor stores them in final fields. The bindable controller is the data source the subclass
 * reads to fill the recycler view.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.controller.sortfilter.HotelFilterController;
import com.ralnotec.sdk.base.views.ErrorView;

public abstract class NuControllerHotelFilterBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NuFilterToolbarBinding toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * Set through the subclass setter. When it is null, the recycler view is bound with a null
   * adapter and a null list.
   */
  @Bindable
  public HotelFilterController mController;

  public NuControllerHotelFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, ErrorView errorView,
      NuFilterToolbarBinding toolbar, ProgressBar progressBar, View divider,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}

/*
 * Exposes the hotel summary's address text, landmark list and directions button as final fields,
 * which a concrete subclass sets once.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The summary's address, landmarks and directions button.
 */
public abstract class NuLayoutHotelSummaryDirectionBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView addressText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView landmarkRecyclerView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView directionButton;

  /**
   * Views arrive already located; nothing here sets the landmark list's adapter.
   */
  protected NuLayoutHotelSummaryDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralnotec.sdk.views.NuTextView addressText, androidx.recyclerview.widget.RecyclerView landmarkRecyclerView, com.ralnotec.sdk.views.NuTextView directionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.landmarkRecyclerView = landmarkRecyclerView;
    this.directionButton = directionButton;
  }
}

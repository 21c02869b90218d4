/*
 * Holds the filter toolbar's close button, title and reload button, which the subclass finds by id
 * and hands to the constructor; there are no variables, and nothing here sets listeners.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The filter panel's toolbar: close, and apply the chosen filters.
 */
public abstract class NuFilterToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView filterTitle;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView reloadButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  protected NuFilterToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeButton,
      com.ralnotec.sdk.views.NuTextView filterTitle,
      com.ralnotec.sdk.views.NuTextView reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.filterTitle = filterTitle;
    this.reloadButton = reloadButton;
  }
}

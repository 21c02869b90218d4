/*
 * Holds the three date text views of this layout, which the subclass finds by id and hands to the
 * constructor; the layout declares no variables, so nothing here is bindable.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The check-in and check-out dates of a search, with the nights between them.
 */
public abstract class NuDateControllerViewBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView fromDateView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView toDateAltView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView toDateView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  protected NuDateControllerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView fromDateView,
      com.ralnotec.sdk.views.NuTextView toDateAltView,
      com.ralnotec.sdk.views.NuTextView toDateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromDateView = fromDateView;
    this.toDateAltView = toDateAltView;
    this.toDateView = toDateView;
  }
}

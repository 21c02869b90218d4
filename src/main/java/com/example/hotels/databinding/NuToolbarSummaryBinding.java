/*
 * Abstract binding for a toolbar layout that holds a location text view and a title text view. The
 * subclass constructor passes the toolbar, location and title in that order, and each is kept in a
 * public final field. The local field count goes to ViewDataBinding.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NuToolbarSummaryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView locationText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView titleText;

  protected NuToolbarSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.ralnotec.sdk.views.NuTextView locationText, com.ralnotec.sdk.views.NuTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.locationText = locationText;
    this.titleText = titleText;
  }
}

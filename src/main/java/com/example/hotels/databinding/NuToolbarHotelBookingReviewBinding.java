/*
 * Abstract binding for a toolbar layout that also carries a coupons text view. Both views arrive
 * through the constructor from the subclass and stay in public final fields. The local field count
 * goes to ViewDataBinding unchanged.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NuToolbarHotelBookingReviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView couponsButton;

  protected NuToolbarHotelBookingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbarView, com.ralnotec.sdk.views.NuTextView couponsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarView = toolbarView;
    this.couponsButton = couponsButton;
  }
}

/*
 * Holds the partner icon and partner name views of a hotel partner card, which the binding
 * implementation assigns from the inflated view slots.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelPartnerCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView partnerIcon;

  @NonNull
  public final NuTextView partnerName;

  public NuHotelPartnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView partnerIcon, NuTextView partnerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerIcon = partnerIcon;
    this.partnerName = partnerName;
  }
}

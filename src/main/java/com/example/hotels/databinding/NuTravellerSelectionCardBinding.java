/*
 * Abstract binding for a layout with a RadioButton, a text view and one bindable traveller profile
 * variable. The subclass constructor supplies both views, which stay in public final fields. The
 * subclass implements setTravellerProfile, and getTravellerProfile returns whatever was last
 * stored in the protected field, or null before any set.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One saved traveller to pick for a booking.
 */
public abstract class NuTravellerSelectionCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton rbTraveller;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView travellerName;

  @Bindable
  protected com.gonuclei.hotels.proto.v1.message.TravellerProfile mTravellerProfile;

  protected NuTravellerSelectionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton rbTraveller,
      com.ralnotec.sdk.views.NuTextView travellerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbTraveller = rbTraveller;
    this.travellerName = travellerName;
  }

  public abstract void setTravellerProfile(@Nullable com.gonuclei.hotels.proto.v1.message.TravellerProfile travellerProfile);

  @Nullable
  public com.gonuclei.hotels.proto.v1.message.TravellerProfile getTravellerProfile() {
    return mTravellerProfile;
  }
}

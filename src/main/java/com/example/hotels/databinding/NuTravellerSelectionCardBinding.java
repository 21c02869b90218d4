package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.RadioButton;
import com.gonuclei.hotels.proto.v1.message.TravellerProfile;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuTravellerSelectionCardBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbTraveller;

  @NonNull
  public final NuTextView tvTravellerName;

  @Bindable
  protected TravellerProfile mTravellerProfile;

  protected NuTravellerSelectionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbTraveller,
      NuTextView tvTravellerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbTraveller = rbTraveller;
    this.tvTravellerName = tvTravellerName;
  }

  public abstract void setTravellerProfile(@Nullable TravellerProfile travellerProfile);

  @Nullable
  public TravellerProfile getTravellerProfile() {
    return mTravellerProfile;
  }
}

/*
 * Declares the handle for the onward-passenger fragment layout, which holds one included
 * journey-segment layout and a single bindable JourneyDetailsModel for the onward leg. The
 * concrete subclass forwards that model into the included binding's setDetail, so the segment
 * shows its title. The static inflate and bind overloads all target
 * nu_fc_on_ward_passenger_fragment, and the shorter ones use the default binding component.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

public abstract class NuFcOnWardPassengerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.flights.databinding.NuFcJourneySegmentBinding journeySegment;

  @Bindable
  protected com.ralnotec.flights.cancellation.model.JourneyDetailsModel mOnwardDetail;

  protected NuFcOnWardPassengerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.flights.databinding.NuFcJourneySegmentBinding journeySegment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.journeySegment = journeySegment;
  }

  /**
   * Must go through the subclass so the dirty bit is raised. Writing mOnwardDetail alone would
   * leave the segment title stale.
   */
  public abstract void setOnwardDetail(@Nullable com.ralnotec.flights.cancellation.model.JourneyDetailsModel onwardDetail);

  @Nullable
  public com.ralnotec.flights.cancellation.model.JourneyDetailsModel getOnwardDetail() {
    return mOnwardDetail;
  }

  @NonNull
  public static NuFcOnWardPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcOnWardPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcOnWardPassengerFragmentBinding>inflateInternal(inflater, R.layout.nu_fc_on_ward_passenger_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcOnWardPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcOnWardPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<NuFcOnWardPassengerFragmentBinding>inflateInternal(inflater, R.layout.nu_fc_on_ward_passenger_fragment, null, false, component);
  }

  public static NuFcOnWardPassengerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcOnWardPassengerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFcOnWardPassengerFragmentBinding)bind(component, view, R.layout.nu_fc_on_ward_passenger_fragment);
  }
}

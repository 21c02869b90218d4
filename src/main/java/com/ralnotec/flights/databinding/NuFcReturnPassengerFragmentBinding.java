/*
 * Declares the handle for the return-passenger fragment layout, which holds one included
 * journey-segment binding and two bindables: the return-leg JourneyDetailsModel and a
 * SelectPassengerCancelViewModel. The concrete subclass forwards the return model into the
 * segment's setDetail. The view model is stored and readable through getViewModel, but that
 * subclass passes it to no view. The inflate and bind overloads all target
 * nu_fc_return_passenger_fragment, and the shorter ones supply the default component.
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

public abstract class NuFcReturnPassengerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.flights.databinding.NuFcJourneySegmentBinding journeySegment;

  @Bindable
  protected com.ralnotec.flights.cancellation.model.JourneyDetailsModel mReturnDetail;

  @Bindable
  protected com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel mViewModel;

  protected NuFcReturnPassengerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.flights.databinding.NuFcJourneySegmentBinding journeySegment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.journeySegment = journeySegment;
  }

  /**
   * Both setters are abstract so the subclass can raise its dirty bit and queue a rebind. Writing
   * the fields directly would skip both.
   */
  public abstract void setReturnDetail(@Nullable com.ralnotec.flights.cancellation.model.JourneyDetailsModel returnDetail);

  @Nullable
  public com.ralnotec.flights.cancellation.model.JourneyDetailsModel getReturnDetail() {
    return mReturnDetail;
  }

  public abstract void setViewModel(@Nullable com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel viewModel);

  @Nullable
  public com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NuFcReturnPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcReturnPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcReturnPassengerFragmentBinding>inflateInternal(inflater, R.layout.nu_fc_return_passenger_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcReturnPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcReturnPassengerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is false and the caller places the returned root.
    return ViewDataBinding.<NuFcReturnPassengerFragmentBinding>inflateInternal(inflater, R.layout.nu_fc_return_passenger_fragment, null, false, component);
  }

  public static NuFcReturnPassengerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcReturnPassengerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFcReturnPassengerFragmentBinding)bind(component, view, R.layout.nu_fc_return_passenger_fragment);
  }
}

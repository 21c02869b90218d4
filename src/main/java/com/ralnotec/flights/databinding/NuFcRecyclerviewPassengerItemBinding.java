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

public abstract class NuFcRecyclerviewPassengerItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox passengerCheckbox;

  @Bindable
  protected java.lang.String mJourneyType;

  @Bindable
  protected com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel mViewModel;

  @Bindable
  protected com.ralnotec.flight.v1.FlightTraveller mPassenger;

  protected NuFcRecyclerviewPassengerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox passengerCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passengerCheckbox = passengerCheckbox;
  }

  public abstract void setJourneyType(@Nullable java.lang.String journeyType);

  @Nullable
  public java.lang.String getJourneyType() {
    return mJourneyType;
  }

  public abstract void setViewModel(@Nullable com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel viewModel);

  @Nullable
  public com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPassenger(@Nullable com.ralnotec.flight.v1.FlightTraveller passenger);

  @Nullable
  public com.ralnotec.flight.v1.FlightTraveller getPassenger() {
    return mPassenger;
  }

  @NonNull
  public static NuFcRecyclerviewPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcRecyclerviewPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcRecyclerviewPassengerItemBinding>inflateInternal(inflater, R.layout.nu_fc_recyclerview_passenger_item, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcRecyclerviewPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcRecyclerviewPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuFcRecyclerviewPassengerItemBinding>inflateInternal(inflater, R.layout.nu_fc_recyclerview_passenger_item, null, false, component);
  }

  public static NuFcRecyclerviewPassengerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcRecyclerviewPassengerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFcRecyclerviewPassengerItemBinding)bind(component, view, R.layout.nu_fc_recyclerview_passenger_item);
  }
}

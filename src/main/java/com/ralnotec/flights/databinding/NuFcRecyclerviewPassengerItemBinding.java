/*
 * Declares the handle for one passenger row, made of a checkbox and two text views, plus three
 * bindable values: a journey type string, a SelectPassengerCancelViewModel and the FlightTraveller
 * shown in the row. The concrete subclass fills both texts from the traveller. It routes checkbox
 * changes to the view model together with the traveller and the journey type. The static inflate
 * and bind overloads all use nu_fc_recyclerview_passenger_item.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flights.R;
import com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel;

public abstract class NuFcRecyclerviewPassengerItemBinding extends ViewDataBinding {
  /**
   * The subclass installs this checkbox's change listener on a full refresh. Any listener set
   * directly on it is replaced at that point.
   */
  @NonNull
  public final CheckBox passengerCheckbox;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView passengerType;

  /**
   * This value is shown in no view. It is only handed to the view model when the checkbox changes.
   */
  @Bindable
  protected String mJourneyType;

  /**
   * May be null, and in that case checkbox changes are dropped without any call.
   */
  @Bindable
  protected SelectPassengerCancelViewModel mViewModel;

  /**
   * Supplies both row texts and is the passenger passed on a checkbox change.
   */
  @Bindable
  protected FlightTraveller mPassenger;

  protected NuFcRecyclerviewPassengerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox passengerCheckbox, TextView passengerName, TextView passengerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passengerCheckbox = passengerCheckbox;
    this.passengerName = passengerName;
    this.passengerType = passengerType;
  }

  /**
   * Each setter is abstract so the subclass can raise that value's own dirty bit and queue a
   * rebind.
   */
  public abstract void setJourneyType(@Nullable String journeyType);

  @Nullable
  public String getJourneyType() {
    return mJourneyType;
  }

  public abstract void setViewModel(@Nullable SelectPassengerCancelViewModel viewModel);

  @Nullable
  public SelectPassengerCancelViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPassenger(@Nullable FlightTraveller passenger);

  @Nullable
  public FlightTraveller getPassenger() {
    return mPassenger;
  }

  @NonNull
  public static NuFcRecyclerviewPassengerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcRecyclerviewPassengerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is not added to root, but root is still used to build its
    // layout params.
    return ViewDataBinding.<NuFcRecyclerviewPassengerItemBinding>inflateInternal(inflater, R.layout.nu_fc_recyclerview_passenger_item, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcRecyclerviewPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcRecyclerviewPassengerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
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

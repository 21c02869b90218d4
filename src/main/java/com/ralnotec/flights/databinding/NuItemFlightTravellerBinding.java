/*
 * Exposes the edit icon, the error text and the traveller checkbox of the traveller row. It also
 * holds the one bindable variable, a FlightTravellerDetails, that drives the checkbox. Static
 * factories inflate R.layout.nu_item_flight_traveller or bind an existing view, defaulting the
 * component. setTraveler is left to the implementation so that it can both store the value and
 * mark the binding dirty.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flights.R;

public abstract class NuItemFlightTravellerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final CheckBox travellerCb;

  /**
   * Read by getTraveler and by the implementation's executeBindings. Null is allowed and leaves
   * the checkbox unchecked with no text.
   */
  @Bindable
  protected FlightTravellerDetails mTraveler;

  /**
   * Takes edit, error and checkbox in that order, and the implementation passes slots 2, 3 and 1
   * to match.
   */
  protected NuItemFlightTravellerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView editIv, TextView errorTv, CheckBox travellerCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editIv = editIv;
    this.errorTv = errorTv;
    this.travellerCb = travellerCb;
  }

  /**
   * Implementations must store the value and request a rebind. Storing it alone changes nothing on
   * screen until the next binding pass.
   */
  public abstract void setTraveler(@Nullable FlightTravellerDetails traveler);

  @Nullable
  public FlightTravellerDetails getTraveler() {
    return mTraveler;
  }

  @NonNull
  public static NuItemFlightTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemFlightTravellerBinding>inflateInternal(inflater, R.layout.nu_item_flight_traveller, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemFlightTravellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuItemFlightTravellerBinding>inflateInternal(inflater, R.layout.nu_item_flight_traveller, null, false, component);
  }

  public static NuItemFlightTravellerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemFlightTravellerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. The view should be the root of a traveller row layout.
    return (NuItemFlightTravellerBinding)bind(component, view, R.layout.nu_item_flight_traveller);
  }
}

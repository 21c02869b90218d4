/*
 * Typed holder for a single flight segment layout: a root LinearLayout, the airline icon, and text
 * views for the airline name, route and segment info, plus two bindable data slots. The getters
 * return the stored values directly. The abstract setters are left to the concrete subclass, which
 * records a dirty bit, notifies observers and schedules a rebind. The inflate and bind overloads
 * create or wrap this layout, using DataBindingUtil's default component when none is given.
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

public abstract class NuFlightDetailsSegmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.ImageView ivAirlineIcon;

  @NonNull
  public final android.widget.TextView tvAirlineName;

  @NonNull
  public final android.widget.TextView tvSegmentRoute;

  @NonNull
  public final android.widget.TextView tvSegmentInfo;

  @Bindable
  protected com.ralnotec.flight.v1.FlightDetails mFlightDetails;

  /**
   * Holds the segment whose route, duration, cabin class and first airline fill the text views.
   */
  @Bindable
  protected com.ralnotec.flight.v1.OneWayFlightDetails mSegmentDetail;

  /**
   * The layout declares no observed fields, so the subclass passes 0 for _localFieldCount.
   */
  protected NuFlightDetailsSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      android.widget.ImageView ivAirlineIcon,
      android.widget.TextView tvAirlineName,
      android.widget.TextView tvSegmentRoute,
      android.widget.TextView tvSegmentInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivAirlineIcon = ivAirlineIcon;
    this.tvAirlineName = tvAirlineName;
    this.tvSegmentRoute = tvSegmentRoute;
    this.tvSegmentInfo = tvSegmentInfo;
  }

  /**
   * Writing mFlightDetails directly skips the dirty bit and the rebind request that the subclass
   * setter adds.
   */
  public abstract void setFlightDetails(@Nullable com.ralnotec.flight.v1.FlightDetails flightDetails);

  @Nullable
  public com.ralnotec.flight.v1.FlightDetails getFlightDetails() {
    return mFlightDetails;
  }

  /**
   * Setting this, not the field, is what refreshes the three text views on the next pass.
   */
  public abstract void setSegmentDetail(@Nullable com.ralnotec.flight.v1.OneWayFlightDetails segmentDetail);

  @Nullable
  public com.ralnotec.flight.v1.OneWayFlightDetails getSegmentDetail() {
    return mSegmentDetail;
  }

  @NonNull
  public static NuFlightDetailsSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root receives the segment view or only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightDetailsSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightDetailsSegmentBinding>inflateInternal(inflater, R.layout.nu_flight_details_segment, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightDetailsSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightDetailsSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuFlightDetailsSegmentBinding>inflateInternal(inflater, R.layout.nu_flight_details_segment, null, false, component);
  }

  public static NuFlightDetailsSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightDetailsSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (NuFlightDetailsSegmentBinding)bind(component, view, R.layout.nu_flight_details_segment);
  }
}

/*
 * Typed holder for the flight details layout, with eight final fields that are assigned once by
 * the constructor and read directly by callers. Two of the fields are Conductor
 * ChangeHandlerFrameLayouts, and one is the included bottom bar's own binding rather than a view.
 * The static inflate overloads build this layout and the bind overloads wrap an inflated one.
 * Those without a component argument pass DataBindingUtil's default component.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

/**
 * Binding of the flight details screen: legs, sold-by logo, bottom bar and the load, error and empty states.
 */
public abstract class NuFlightDetailsControllerBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView evFlightsDetailsErrorView;

  /**
   * A Conductor ChangeHandlerFrameLayout is a container a router can be attached to, so the depart
   * leg can be shown as a child controller.
   */
  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout flContainerDepartFlightInfo;

  @NonNull
  public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout flContainerReturnFlightInfo;

  /**
   * The bottom bar is an included layout, so this field is its binding, and its views are reached
   * through that binding's fields.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding flightDetailsCta;

  @NonNull
  public final android.widget.ImageView ivTicketSoldBy;

  @NonNull
  public final android.widget.ProgressBar loaderState;

  /**
   * This is typed only as View, so any view type in the layout can fill it.
   */
  @NonNull
  public final android.view.View noContent;

  @NonNull
  public final android.widget.ScrollView rlContentFlightsDetails;

  /**
   * The subclass passes each argument from its own slot array, so the order of these parameters
   * must match its super call.
   */
  protected NuFlightDetailsControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.base.views.ErrorView evFlightsDetailsErrorView,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout flContainerDepartFlightInfo,
      com.bluelinelabs.conductor.ChangeHandlerFrameLayout flContainerReturnFlightInfo,
      com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding flightDetailsCta,
      android.widget.ImageView ivTicketSoldBy,
      android.widget.ProgressBar loaderState,
      android.view.View noContent,
      android.widget.ScrollView rlContentFlightsDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evFlightsDetailsErrorView = evFlightsDetailsErrorView;
    this.flContainerDepartFlightInfo = flContainerDepartFlightInfo;
    this.flContainerReturnFlightInfo = flContainerReturnFlightInfo;
    this.flightDetailsCta = flightDetailsCta;
    this.ivTicketSoldBy = ivTicketSoldBy;
    this.loaderState = loaderState;
    this.noContent = noContent;
    this.rlContentFlightsDetails = rlContentFlightsDetails;
  }

  @NonNull
  public static NuFlightDetailsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root receives the hierarchy or only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightDetailsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightDetailsControllerBinding>inflateInternal(inflater, R.layout.nu_flight_details_controller, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightDetailsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightDetailsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is unattached.
    return ViewDataBinding.<NuFlightDetailsControllerBinding>inflateInternal(inflater, R.layout.nu_flight_details_controller, null, false, component);
  }

  public static NuFlightDetailsControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightDetailsControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (NuFlightDetailsControllerBinding)bind(component, view, R.layout.nu_flight_details_controller);
  }
}

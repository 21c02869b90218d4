/*
 * Holds the bottom bar's views as final fields plus two bindable values, the flight details and
 * the price, which the subclass turns into view updates. The setters are abstract so the subclass
 * can flag dirty bits and queue a rebind, while the getters return the last value set, or null
 * before any set. The static factories inflate nu_flights_bottom_cta_bar or bind an existing tree
 * of it through the library.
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

/**
 * Binding of the flights bottom bar: total fare, fare breakup and the proceed button.
 */
public abstract class NuFlightsBottomCtaBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button bottomCtaBtn;

  /**
   * In the subclass this field is the root view itself (slot 0), not a child of it.
   */
  @NonNull
  public final android.widget.RelativeLayout ctaBottomViewLl;

  @NonNull
  public final android.widget.LinearLayout llFareBreakup;

  @NonNull
  public final android.widget.ImageView orderInfoIv;

  @NonNull
  public final android.widget.TextView tvPrice;

  @Bindable
  protected com.ralnotec.flight.v1.FlightDetails mFlightDetails;

  /**
   * Boxed so that null can mean no price yet; the subclass formats it into tvPrice only when it is
   * not null.
   */
  @Bindable
  protected java.lang.Double mPrice;

  /**
   * Views arrive in field order, already cast by the subclass from its slot array.
   */
  protected NuFlightsBottomCtaBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button bottomCtaBtn,
      android.widget.RelativeLayout ctaBottomViewLl,
      android.widget.LinearLayout llFareBreakup,
      android.widget.ImageView orderInfoIv,
      android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCtaBtn = bottomCtaBtn;
    this.ctaBottomViewLl = ctaBottomViewLl;
    this.llFareBreakup = llFareBreakup;
    this.orderInfoIv = orderInfoIv;
    this.tvPrice = tvPrice;
  }

  /**
   * Implementations store the value, flag it dirty and queue a rebind, so the views do not change
   * until that pass runs.
   */
  public abstract void setFlightDetails(@Nullable com.ralnotec.flight.v1.FlightDetails flightDetails);

  @Nullable
  public com.ralnotec.flight.v1.FlightDetails getFlightDetails() {
    return mFlightDetails;
  }

  /**
   * Setting the price is what refreshes tvPrice on the next pass; null clears its text.
   */
  public abstract void setPrice(@Nullable java.lang.Double price);

  @Nullable
  public java.lang.Double getPrice() {
    return mPrice;
  }

  @NonNull
  public static NuFlightsBottomCtaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsBottomCtaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true it also receives the inflated bar.
    return ViewDataBinding.<NuFlightsBottomCtaBarBinding>inflateInternal(inflater, R.layout.nu_flights_bottom_cta_bar, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsBottomCtaBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsBottomCtaBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the bar has no container layout parameters until it is added.
    return ViewDataBinding.<NuFlightsBottomCtaBarBinding>inflateInternal(inflater, R.layout.nu_flights_bottom_cta_bar, null, false, component);
  }

  public static NuFlightsBottomCtaBarBinding bind(@NonNull View view) {
    // For a tree already inflated from nu_flights_bottom_cta_bar, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsBottomCtaBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding by layout id, which makes this cast hold.
    return (NuFlightsBottomCtaBarBinding)bind(component, view, R.layout.nu_flights_bottom_cta_bar);
  }
}

/*
 * Declares the typed handles for the traveller details layout and the ways to obtain them. The
 * inflate overloads inflate the layout resource and bind(View) attaches to an existing root, each
 * returning this type. The constructor only stores the views and included bindings that the
 * subclass pulls out of the mapped layout. mFlightDetails holds the one bindable variable, which
 * the subclass setter writes and its executeBindings reads to show or hide the adult, child and
 * infant sections.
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
 * Binding of the traveller details content: travellers per type, contact, GST strip, sold-by logo and the bottom bar.
 */
public abstract class NuLayoutFlightsTravellerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addAdultTv;

  @NonNull
  public final android.widget.TextView addChildTv;

  @NonNull
  public final android.widget.TextView addInfantTv;

  /**
   * The adult list sits inside adultSection; visibility is set on the section from the adult
   * count, not on this list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView adultListView;

  /**
   * The subclass sets this container to VISIBLE when the adult count is above zero and to GONE
   * otherwise, including when no flight details are set.
   */
  @NonNull
  public final android.widget.LinearLayout adultSection;

  @NonNull
  public final android.widget.TextView adultSelectionCountTv;

  /**
   * This is an included layout's binding rather than a view; the subclass forwards invalidation,
   * the lifecycle owner and each binding pass to it.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding bottomCtaBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView childListView;

  @NonNull
  public final android.widget.LinearLayout childSection;

  @NonNull
  public final android.widget.TextView childSelectionCountTv;

  /**
   * This is also an included binding, hosted in the same inner container as
   * travellerEmailPhoneLayout.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsGstStripBinding gstView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView infantListView;

  @NonNull
  public final android.widget.LinearLayout infantSection;

  @NonNull
  public final android.widget.TextView infantSelectionCountTv;

  /**
   * This custom view is reached by id rather than through an include, so nothing is forwarded to
   * it during binding.
   */
  @NonNull
  public final com.ralnotec.flights.view.FlightsTicketSoldByView soldByView;

  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsTravellerContactBinding travellerEmailPhoneLayout;

  @Bindable
  protected com.ralnotec.flight.v1.FlightDetails mFlightDetails;

  /**
   * _localFieldCount is passed straight to the base; the subclass passes 3, one per included
   * binding it observes.
   */
  protected NuLayoutFlightsTravellerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addAdultTv,
      android.widget.TextView addChildTv,
      android.widget.TextView addInfantTv,
      androidx.recyclerview.widget.RecyclerView adultListView,
      android.widget.LinearLayout adultSection,
      android.widget.TextView adultSelectionCountTv,
      com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding bottomCtaBar,
      androidx.recyclerview.widget.RecyclerView childListView,
      android.widget.LinearLayout childSection,
      android.widget.TextView childSelectionCountTv,
      com.ralnotec.flights.databinding.NuFlightsGstStripBinding gstView,
      androidx.recyclerview.widget.RecyclerView infantListView,
      android.widget.LinearLayout infantSection,
      android.widget.TextView infantSelectionCountTv,
      com.ralnotec.flights.view.FlightsTicketSoldByView soldByView,
      com.ralnotec.flights.databinding.NuFlightsTravellerContactBinding travellerEmailPhoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAdultTv = addAdultTv;
    this.addChildTv = addChildTv;
    this.addInfantTv = addInfantTv;
    this.adultListView = adultListView;
    this.adultSection = adultSection;
    this.adultSelectionCountTv = adultSelectionCountTv;
    this.bottomCtaBar = bottomCtaBar;
    this.childListView = childListView;
    this.childSection = childSection;
    this.childSelectionCountTv = childSelectionCountTv;
    this.gstView = gstView;
    this.infantListView = infantListView;
    this.infantSection = infantSection;
    this.infantSelectionCountTv = infantSelectionCountTv;
    this.soldByView = soldByView;
    this.travellerEmailPhoneLayout = travellerEmailPhoneLayout;
  }

  /**
   * The subclass implementation also marks the value dirty and schedules a rebind; assigning
   * mFlightDetails directly would skip both.
   */
  public abstract void setFlightDetails(@Nullable com.ralnotec.flight.v1.FlightDetails flightDetails);

  @Nullable
  public com.ralnotec.flight.v1.FlightDetails getFlightDetails() {
    // Returns whatever was last set, and null before any call.
    return mFlightDetails;
  }

  @NonNull
  public static NuLayoutFlightsTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil; the deprecated overloads let
    // callers pass their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuLayoutFlightsTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only uses root to resolve layout
    // parameters.
    return ViewDataBinding.<NuLayoutFlightsTravellerDetailsBinding>inflateInternal(inflater, R.layout.nu_layout_flights_traveller_details, root, attachToRoot, component);
  }

  @NonNull
  public static NuLayoutFlightsTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuLayoutFlightsTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached anywhere and the caller adds it to a
    // container itself.
    return ViewDataBinding.<NuLayoutFlightsTravellerDetailsBinding>inflateInternal(inflater, R.layout.nu_layout_flights_traveller_details, null, false, component);
  }

  public static NuLayoutFlightsTravellerDetailsBinding bind(@NonNull View view) {
    // Use this when the view was inflated without these helpers; the view must be the root of the
    // traveller details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuLayoutFlightsTravellerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by nu_layout_flights_traveller_details, so view must be that layout's
    // root.
    return (NuLayoutFlightsTravellerDetailsBinding)bind(component, view, R.layout.nu_layout_flights_traveller_details);
  }
}

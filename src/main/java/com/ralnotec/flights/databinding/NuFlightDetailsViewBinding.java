/*
 * Typed holder for the flight details view layout. It holds two segment bindings for the onward
 * and return legs, a toggle row with its text and collapse icon, the journey details container and
 * a RecyclerView for travellers, plus one bindable flightDetails slot. The getter returns the
 * stored value and the abstract setter is left to a concrete subclass. The inflate and bind
 * overloads create or wrap this layout, using DataBindingUtil's default component when none is
 * given.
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

public abstract class NuFlightDetailsViewBinding extends ViewDataBinding {
  /**
   * Each leg is a full segment binding, so its views and its own segmentDetail and flightDetails
   * variables are reached through that binding.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightDetailsSegmentBinding onWardDetailsView;

  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightDetailsSegmentBinding returnDetailsView;

  @NonNull
  public final android.widget.LinearLayout toggleDetailVisibility;

  @NonNull
  public final android.widget.TextView nuTvViewMoreInfo;

  @NonNull
  public final android.widget.ImageView nuCollapseIcon;

  @NonNull
  public final android.widget.LinearLayout jrnyDetailsView;

  /**
   * Its rows come from whatever adapter is set on it, not from this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView travellersListView;

  /**
   * Written by the subclass setter and read back through getFlightDetails.
   */
  @Bindable
  protected com.ralnotec.flight.v1.FlightDetails mFlightDetails;

  /**
   * The fields are final, so the views assigned here stay fixed for the life of the binding.
   */
  protected NuFlightDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.flights.databinding.NuFlightDetailsSegmentBinding onWardDetailsView,
      com.ralnotec.flights.databinding.NuFlightDetailsSegmentBinding returnDetailsView,
      android.widget.LinearLayout toggleDetailVisibility,
      android.widget.TextView nuTvViewMoreInfo,
      android.widget.ImageView nuCollapseIcon,
      android.widget.LinearLayout jrnyDetailsView,
      androidx.recyclerview.widget.RecyclerView travellersListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onWardDetailsView = onWardDetailsView;
    this.returnDetailsView = returnDetailsView;
    this.toggleDetailVisibility = toggleDetailVisibility;
    this.nuTvViewMoreInfo = nuTvViewMoreInfo;
    this.nuCollapseIcon = nuCollapseIcon;
    this.jrnyDetailsView = jrnyDetailsView;
    this.travellersListView = travellersListView;
  }

  /**
   * Left to a concrete subclass, which decides how the value reaches the views.
   */
  public abstract void setFlightDetails(@Nullable com.ralnotec.flight.v1.FlightDetails flightDetails);

  @Nullable
  public com.ralnotec.flight.v1.FlightDetails getFlightDetails() {
    return mFlightDetails;
  }

  @NonNull
  public static NuFlightDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root receives the hierarchy or only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightDetailsViewBinding>inflateInternal(inflater, R.layout.nu_flight_details_view, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuFlightDetailsViewBinding>inflateInternal(inflater, R.layout.nu_flight_details_view, null, false, component);
  }

  public static NuFlightDetailsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightDetailsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (NuFlightDetailsViewBinding)bind(component, view, R.layout.nu_flight_details_view);
  }
}

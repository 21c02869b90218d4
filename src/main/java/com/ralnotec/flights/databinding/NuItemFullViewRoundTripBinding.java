/*
 * Exposes typed references to the views of nu_item_full_view_round_trip, including a nested
 * binding for the included fare-info layout, and offers the ways to get an instance. The inflate
 * overloads inflate the layout and bind it in one step, with or without a parent, while bind
 * attaches to a view already inflated from this layout. No variables are declared, so callers fill
 * these views directly instead of setting bound data.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuItemFullViewRoundTripBinding extends ViewDataBinding {
  @NonNull
  public final TextView airlineDurationStopsTv;

  /**
   * A binding, not a view: the included fare-info layout has its own binding, which the concrete
   * subclass invalidates and rebinds together with this one.
   */
  @NonNull
  public final NuItemFlightAirlineFareInfoLayoutBinding airlineFareInfoViewLl;

  @NonNull
  public final TextView airlineLabelTv;

  @NonNull
  public final ImageView airlineLogoIv;

  @NonNull
  public final TextView airlineTimeTv;

  @NonNull
  public final LinearLayout fullViewLl;

  /**
   * The local field count goes to ViewDataBinding; the concrete subclass passes 0 because it
   * observes nothing.
   */
  protected NuItemFullViewRoundTripBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView airlineDurationStopsTv, NuItemFlightAirlineFareInfoLayoutBinding airlineFareInfoViewLl, TextView airlineLabelTv, ImageView airlineLogoIv, TextView airlineTimeTv, LinearLayout fullViewLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airlineDurationStopsTv = airlineDurationStopsTv;
    this.airlineFareInfoViewLl = airlineFareInfoViewLl;
    this.airlineLabelTv = airlineLabelTv;
    this.airlineLogoIv = airlineLogoIv;
    this.airlineTimeTv = airlineTimeTv;
    this.fullViewLl = fullViewLl;
  }

  @NonNull
  public static NuItemFullViewRoundTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. With attachToRoot false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFullViewRoundTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemFullViewRoundTripBinding>inflateInternal(inflater, R.layout.nu_item_full_view_round_trip, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemFullViewRoundTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFullViewRoundTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuItemFullViewRoundTripBinding>inflateInternal(inflater, R.layout.nu_item_full_view_round_trip, null, false, component);
  }

  /**
   * Reuses the default component; the two-argument overload casts the found binding to this type.
   */
  public static NuItemFullViewRoundTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemFullViewRoundTripBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuItemFullViewRoundTripBinding)bind(component, view, R.layout.nu_item_full_view_round_trip);
  }
}

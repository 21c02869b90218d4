/*
 * Exposes the four id-bearing views of the baggage info layout as final fields and supplies static
 * factories that inflate that layout or bind to an existing tree of it. The layout declares no
 * bindable variables, so callers fill these views themselves through the fields. Each factory
 * resolves to the library's inflateInternal or bind for nu_flights_baggage_info, which returns the
 * concrete binding the library maps to that layout.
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
 * Binding of the baggage page: one row per leg and the policy notes.
 */
public abstract class NuFlightsBaggageInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView noBaggageImage;

  /**
   * Only the list view is exposed; its adapter and layout manager must be supplied by the caller,
   * as this binding sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBaggageInfo;

  @NonNull
  public final android.widget.TextView tvTermsNConditionHeader;

  @NonNull
  public final android.widget.TextView tvTermsNConditionsDetails;

  /**
   * Views are stored as given; the subclass passes them already cast from its mapped array, with a
   * local field count of zero since nothing is observed.
   */
  protected NuFlightsBaggageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView noBaggageImage,
      androidx.recyclerview.widget.RecyclerView rvBaggageInfo,
      android.widget.TextView tvTermsNConditionHeader,
      android.widget.TextView tvTermsNConditionsDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noBaggageImage = noBaggageImage;
    this.rvBaggageInfo = rvBaggageInfo;
    this.tvTermsNConditionHeader = tvTermsNConditionHeader;
    this.tvTermsNConditionsDetails = tvTermsNConditionsDetails;
  }

  @NonNull
  public static NuFlightsBaggageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsBaggageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // also added to it.
    return ViewDataBinding.<NuFlightsBaggageInfoBinding>inflateInternal(inflater, R.layout.nu_flights_baggage_info, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsBaggageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsBaggageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<NuFlightsBaggageInfoBinding>inflateInternal(inflater, R.layout.nu_flights_baggage_info, null, false, component);
  }

  public static NuFlightsBaggageInfoBinding bind(@NonNull View view) {
    // For a view tree already inflated from nu_flights_baggage_info; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsBaggageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the concrete binding by the layout id, which makes this cast hold.
    return (NuFlightsBaggageInfoBinding)bind(component, view, R.layout.nu_flights_baggage_info);
  }
}

/*
 * Holds direct references to the six views of the amenities item layout, which are three icon and
 * label pairs for free meal, hand baggage and refundable. Static factories either inflate that
 * layout or attach to a view already inflated from it. Every inflate and bind call ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.nu_item_flight_amenities.
 * When no component is passed, DataBindingUtil.getDefaultComponent() is used. No bindable variable
 * is declared, so the binding only exposes views.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuItemFlightAmenitiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView freeMealImage;

  @NonNull
  public final TextView freeMealTv;

  @NonNull
  public final ImageView handBaggageIv;

  @NonNull
  public final TextView handBaggageTv;

  @NonNull
  public final ImageView refundableIv;

  @NonNull
  public final TextView refundableTv;

  /**
   * Receives the views already found in the inflated tree. _localFieldCount tells the base class
   * how many observed fields to track. The view fields are final, so they are set exactly once,
   * here.
   */
  protected NuItemFlightAmenitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView freeMealImage, TextView freeMealTv, ImageView handBaggageIv, TextView handBaggageTv, ImageView refundableIv, TextView refundableTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeMealImage = freeMealImage;
    this.freeMealTv = freeMealTv;
    this.handBaggageIv = handBaggageIv;
    this.handBaggageTv = handBaggageTv;
    this.refundableIv = refundableIv;
    this.refundableTv = refundableTv;
  }

  @NonNull
  public static NuItemFlightAmenitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the new view is added to root; with false, root
    // only supplies layout parameters for the item's outer view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightAmenitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemFlightAmenitiesBinding>inflateInternal(inflater, R.layout.nu_item_flight_amenities, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemFlightAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightAmenitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout_* attributes of the layout's outer view are not resolved
    // against any container.
    return ViewDataBinding.<NuItemFlightAmenitiesBinding>inflateInternal(inflater, R.layout.nu_item_flight_amenities, null, false, component);
  }

  public static NuItemFlightAmenitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemFlightAmenitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated nu_item_flight_amenities layout, and the
    // base result is cast to this type.
    return (NuItemFlightAmenitiesBinding)bind(component, view, R.layout.nu_item_flight_amenities);
  }
}

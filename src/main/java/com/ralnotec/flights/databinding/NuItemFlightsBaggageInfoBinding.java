/*
 * Exposes the title and description text views of a baggage policy row and holds its one bindable
 * variable, a Policy. The Policy setter is left to the implementation so that setting it can also
 * schedule a rebind. Static factories inflate R.layout.nu_item_flights_baggage_info or bind an
 * existing view of it. DataBindingUtil.getDefaultComponent() is used when no component is
 * supplied.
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
 * Binding of one baggage policy row.
 */
public abstract class NuItemFlightsBaggageInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvPolicyDescription;

  @NonNull
  public final android.widget.TextView tvPolicyTitle;

  /**
   * Null is allowed, and the implementation then sets both text views to null.
   */
  @Bindable
  protected com.ralnotec.flight.v1.Policy mPolicy;

  /**
   * Description comes before title here, while the implementation maps title to slot 1 and
   * description to slot 2.
   */
  protected NuItemFlightsBaggageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvPolicyDescription,
      android.widget.TextView tvPolicyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPolicyDescription = tvPolicyDescription;
    this.tvPolicyTitle = tvPolicyTitle;
  }

  /**
   * Must store the value and request a rebind. Storing it alone would not refresh the text.
   */
  public abstract void setPolicy(@Nullable com.ralnotec.flight.v1.Policy policy);

  @Nullable
  public com.ralnotec.flight.v1.Policy getPolicy() {
    return mPolicy;
  }

  @NonNull
  public static NuItemFlightsBaggageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot true adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightsBaggageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemFlightsBaggageInfoBinding>inflateInternal(inflater, R.layout.nu_item_flights_baggage_info, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemFlightsBaggageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightsBaggageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the outer view's layout_* attributes are not applied against a
    // container.
    return ViewDataBinding.<NuItemFlightsBaggageInfoBinding>inflateInternal(inflater, R.layout.nu_item_flights_baggage_info, null, false, component);
  }

  public static NuItemFlightsBaggageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemFlightsBaggageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. The view should be the root of the policy row layout.
    return (NuItemFlightsBaggageInfoBinding)bind(component, view, R.layout.nu_item_flights_baggage_info);
  }
}

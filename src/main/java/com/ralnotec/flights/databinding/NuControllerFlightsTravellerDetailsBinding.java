/*
 * Exposes typed fields for the traveller details layout. These are a content LinearLayout, an
 * ErrorView, a placeholder view, a ProgressBar and the binding of an included traveller details
 * layout. inflate creates the tree from nu_controller_flights_traveller_details, and bind wraps a
 * tree already inflated. Overloads without a component forward to the ones taking
 * DataBindingUtil's default component. Field values are fixed once the concrete subclass passes
 * its mapped views to the constructor.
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
 * Binding of the traveller details screen: its content and the load, error and empty states.
 */
public abstract class NuControllerFlightsTravellerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView errorView;

  /**
   * This field is a child binding, not a View, and the included layout's root sits inside
   * contentView. The subclass forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuLayoutFlightsTravellerDetailsBinding layoutTravellerDetails;

  /**
   * Typed only as View, so it offers no widget-specific methods without a cast.
   */
  @NonNull
  public final android.view.View noContentView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The parameter order is fixed here, and the subclass must cast each slot of its bindings array
   * into the matching position.
   */
  protected NuControllerFlightsTravellerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentView,
      com.ralnotec.sdk.base.views.ErrorView errorView,
      com.ralnotec.flights.databinding.NuLayoutFlightsTravellerDetailsBinding layoutTravellerDetails,
      android.view.View noContentView,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.errorView = errorView;
    this.layoutTravellerDetails = layoutTravellerDetails;
    this.noContentView = noContentView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static NuControllerFlightsTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is false, the caller still has to add the
    // returned root to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerFlightsTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the traveller details layout by its resource id. The result is typed as this
    // abstract class, but the object is the concrete subclass.
    return ViewDataBinding.<NuControllerFlightsTravellerDetailsBinding>inflateInternal(inflater, R.layout.nu_controller_flights_traveller_details, root, attachToRoot, component);
  }

  @NonNull
  public static NuControllerFlightsTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerFlightsTravellerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from the layout's root element are not resolved
    // against a container.
    return ViewDataBinding.<NuControllerFlightsTravellerDetailsBinding>inflateInternal(inflater, R.layout.nu_controller_flights_traveller_details, null, false, component);
  }

  public static NuControllerFlightsTravellerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuControllerFlightsTravellerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout. The cast is valid only for a view inflated from
    // nu_controller_flights_traveller_details.
    return (NuControllerFlightsTravellerDetailsBinding)bind(component, view, R.layout.nu_controller_flights_traveller_details);
  }
}

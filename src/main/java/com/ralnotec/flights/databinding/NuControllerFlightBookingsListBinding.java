/*
 * Gives typed access to the views of nu_controller_flight_bookings_list. These are an empty-state
 * LinearLayout with its included layout's binding, a FrameLayout content area with the bookings
 * RecyclerView, a ProgressBar and an ErrorView. The static inflate overloads create the tree from
 * the layout, and bind wraps one already inflated. Every path ends in ViewDataBinding, which
 * builds the concrete subclass and fills these final fields once through the protected
 * constructor.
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

public abstract class NuControllerFlightBookingsListBinding extends ViewDataBinding {
  /**
   * Outer container of the empty state; the concrete subclass places the included layout held in
   * noContentViewLayout directly inside it.
   */
  @NonNull
  public final android.widget.LinearLayout noContentView;

  /**
   * This is a binding, not a view; reach its views through its own fields or getRoot.
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuFlightsNoContentLayoutBinding noContentViewLayout;

  @NonNull
  public final android.widget.FrameLayout contentView;

  /**
   * No adapter is set here, so the list shows nothing until the owner attaches one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listFlightBookings;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.ralnotec.sdk.base.views.ErrorView errorView;

  /**
   * Parameter order follows the subclass casts of bindings[1] to bindings[6].
   */
  protected NuControllerFlightBookingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout noContentView,
      com.ralnotec.flights.databinding.NuFlightsNoContentLayoutBinding noContentViewLayout,
      android.widget.FrameLayout contentView,
      androidx.recyclerview.widget.RecyclerView listFlightBookings,
      android.widget.ProgressBar progressBar,
      com.ralnotec.sdk.base.views.ErrorView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContentView = noContentView;
    this.noContentViewLayout = noContentViewLayout;
    this.contentView = contentView;
    this.listFlightBookings = listFlightBookings;
    this.progressBar = progressBar;
    this.errorView = errorView;
  }

  /**
   * With a parent and attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static NuControllerFlightBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerFlightBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuControllerFlightBookingsListBinding>inflateInternal(inflater, R.layout.nu_controller_flight_bookings_list, root, attachToRoot, component);
  }

  @NonNull
  public static NuControllerFlightBookingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerFlightBookingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuControllerFlightBookingsListBinding>inflateInternal(inflater, R.layout.nu_controller_flight_bookings_list, null, false, component);
  }

  /**
   * Requires the root view of an inflated nu_controller_flight_bookings_list layout.
   */
  public static NuControllerFlightBookingsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuControllerFlightBookingsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuControllerFlightBookingsListBinding)bind(component, view, R.layout.nu_controller_flight_bookings_list);
  }
}

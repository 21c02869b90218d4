/*
 * Holds typed references to the upcoming booking layout. These are a content LinearLayout with an
 * included booking item binding, a view-all TextView, a ProgressBar, and two plain Views for the
 * error and empty states. inflate builds the tree from nu_controller_upcoming_booking, and bind
 * wraps a tree already inflated. Overloads lacking a component forward DataBindingUtil's default
 * component. The concrete subclass supplies each field from its mapped slot array.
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

public abstract class NuControllerUpcomingBookingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentView;

  /**
   * A child binding rather than a View. Reach the booking item's widgets through its own fields or
   * its getRoot().
   */
  @NonNull
  public final com.ralnotec.flights.databinding.NuItemFlightBookingsBinding myBooking;

  @NonNull
  public final android.widget.TextView rlViewAllUpcomingBookings;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Typed as a plain View, so showing or hiding it is all callers can do without a cast.
   */
  @NonNull
  public final android.view.View errorView;

  @NonNull
  public final android.view.View noContentView;

  /**
   * Parameter order here is not alphabetical. The subclass casts slot 3 to
   * rlViewAllUpcomingBookings and slots 5 and 6 to the two state views in exactly this sequence.
   */
  protected NuControllerUpcomingBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentView,
      com.ralnotec.flights.databinding.NuItemFlightBookingsBinding myBooking,
      android.widget.TextView rlViewAllUpcomingBookings,
      android.widget.ProgressBar progressBar,
      android.view.View errorView,
      android.view.View noContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.myBooking = myBooking;
    this.rlViewAllUpcomingBookings = rlViewAllUpcomingBookings;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.noContentView = noContentView;
  }

  @NonNull
  public static NuControllerUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Whether the root joins the parent depends only on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nu_controller_upcoming_booking; the concrete subclass is what comes back.
    return ViewDataBinding.<NuControllerUpcomingBookingBinding>inflateInternal(inflater, R.layout.nu_controller_upcoming_booking, root, attachToRoot, component);
  }

  @NonNull
  public static NuControllerUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return ViewDataBinding.<NuControllerUpcomingBookingBinding>inflateInternal(inflater, R.layout.nu_controller_upcoming_booking, null, false, component);
  }

  public static NuControllerUpcomingBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuControllerUpcomingBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout. The cast holds only for views from
    // nu_controller_upcoming_booking.
    return (NuControllerUpcomingBookingBinding)bind(component, view, R.layout.nu_controller_upcoming_booking);
  }
}

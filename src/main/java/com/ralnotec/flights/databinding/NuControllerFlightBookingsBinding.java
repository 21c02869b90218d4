/*
 * Gives typed access to the two id-bearing views of nu_controller_flight_bookings: a Material
 * TabLayout and a ViewPager. The static inflate overloads build the view tree, and bind wraps a
 * tree already inflated from the layout. All of them route through ViewDataBinding, which creates
 * the concrete subclass and passes both views to the protected constructor.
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

public abstract class NuControllerFlightBookingsBinding extends ViewDataBinding {
  /**
   * No link between tabLayout and viewPager is made here; the owner has to connect them, for
   * example with TabLayout.setupWithViewPager.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected NuControllerFlightBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NuControllerFlightBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component replaces the default from DataBindingUtil for this inflation only.
   */
  @NonNull
  @Deprecated
  public static NuControllerFlightBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuControllerFlightBookingsBinding>inflateInternal(inflater, R.layout.nu_controller_flight_bookings, root, attachToRoot, component);
  }

  @NonNull
  public static NuControllerFlightBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuControllerFlightBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<NuControllerFlightBookingsBinding>inflateInternal(inflater, R.layout.nu_controller_flight_bookings, null, false, component);
  }

  public static NuControllerFlightBookingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated nu_controller_flight_bookings layout.
   */
  @Deprecated
  public static NuControllerFlightBookingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuControllerFlightBookingsBinding)bind(component, view, R.layout.nu_controller_flight_bookings);
  }
}

/*
 * Holds the views of the filter and sort layout as final fields: a toolbar container, an icon, two
 * text views, a tab layout with a view pager, a progress bar and an apply button. The layout
 * declares no bindable variables, so all content and listeners are wired by callers through these
 * fields. The static factories inflate nu_flights_filter_sort_layout or bind an existing tree of
 * it through the library.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ralnotec.flights.R;

public abstract class NuFlightsFilterSortLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final Button ctaApplyFilter;

  @NonNull
  public final TextView filtersTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The tab layout and pager are separate fields; this binding does not link them, so a caller
   * that wants synced tabs links them itself, for example with setupWithViewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The same id toolbar_fragment is an androidx Toolbar in the GST details layout; each binding
   * casts it to its own layout's type.
   */
  @NonNull
  public final LinearLayout toolbarFragment;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in field order, already cast by the subclass from its slot array; nothing is
   * observed, so the subclass passes a local field count of zero.
   */
  protected NuFlightsFilterSortLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonReset, ImageView crossIcon, Button ctaApplyFilter, TextView filtersTv, ProgressBar progressBar, TabLayout tabLayout, LinearLayout toolbarFragment, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReset = buttonReset;
    this.crossIcon = crossIcon;
    this.ctaApplyFilter = ctaApplyFilter;
    this.filtersTv = filtersTv;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbarFragment = toolbarFragment;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NuFlightsFilterSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsFilterSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true it also receives the inflated tree.
    return ViewDataBinding.<NuFlightsFilterSortLayoutBinding>inflateInternal(inflater, R.layout.nu_flights_filter_sort_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsFilterSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsFilterSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<NuFlightsFilterSortLayoutBinding>inflateInternal(inflater, R.layout.nu_flights_filter_sort_layout, null, false, component);
  }

  public static NuFlightsFilterSortLayoutBinding bind(@NonNull View view) {
    // For a tree already inflated from nu_flights_filter_sort_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsFilterSortLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding by layout id, which makes this cast hold.
    return (NuFlightsFilterSortLayoutBinding)bind(component, view, R.layout.nu_flights_filter_sort_layout);
  }
}

/*
 * Holds the two id-bearing views of nu_landing_recentsearch_layout, a RecyclerView and a
 * LinearLayout, as final fields assigned once by the constructor. Instances come from inflate,
 * which inflates and binds the layout, optionally under a parent, or from bind on a view already
 * inflated from it. The binding declares no variables, so the caller sets the list's adapter and
 * contents on flightRecentSearches.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.flights.R;

public abstract class NuLandingRecentsearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView flightRecentSearches;

  @NonNull
  public final LinearLayout recentSearchContainer;

  /**
   * The local field count goes to ViewDataBinding, which sizes its tracking of observed fields
   * from it.
   */
  protected NuLandingRecentsearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView flightRecentSearches, LinearLayout recentSearchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flightRecentSearches = flightRecentSearches;
    this.recentSearchContainer = recentSearchContainer;
  }

  @NonNull
  public static NuLandingRecentsearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuLandingRecentsearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuLandingRecentsearchLayoutBinding>inflateInternal(inflater, R.layout.nu_landing_recentsearch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NuLandingRecentsearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuLandingRecentsearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuLandingRecentsearchLayoutBinding>inflateInternal(inflater, R.layout.nu_landing_recentsearch_layout, null, false, component);
  }

  /**
   * Uses the default component; the overload below casts the found binding to this type.
   */
  public static NuLandingRecentsearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null. The cast assumes the view's binding belongs to
   * this layout.
   */
  @Deprecated
  public static NuLandingRecentsearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuLandingRecentsearchLayoutBinding)bind(component, view, R.layout.nu_landing_recentsearch_layout);
  }
}

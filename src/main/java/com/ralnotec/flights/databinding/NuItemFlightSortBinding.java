/*
 * Exposes the sort icon, the sort name and the card around them for the sort option layout. Static
 * factories inflate R.layout.nu_item_flight_sort or bind an existing view of it, using the default
 * component when none is given. No bindable variable is declared.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuItemFlightSortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSortIcon;

  @NonNull
  public final CardView sortCardView;

  @NonNull
  public final TextView tvSortName;

  /**
   * Parameter order here is icon, card, name, which differs from the slot order used by the
   * implementation. Fields are matched by position, so both sides must change together.
   */
  protected NuItemFlightSortBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSortIcon, CardView sortCardView, TextView tvSortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSortIcon = ivSortIcon;
    this.sortCardView = sortCardView;
    this.tvSortName = tvSortName;
  }

  @NonNull
  public static NuItemFlightSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemFlightSortBinding>inflateInternal(inflater, R.layout.nu_item_flight_sort, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemFlightSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemFlightSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the outer view's layout_* attributes are not applied against a
    // container.
    return ViewDataBinding.<NuItemFlightSortBinding>inflateInternal(inflater, R.layout.nu_item_flight_sort, null, false, component);
  }

  public static NuItemFlightSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemFlightSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type. The view should be the root of a nu_item_flight_sort
    // layout.
    return (NuItemFlightSortBinding)bind(component, view, R.layout.nu_item_flight_sort);
  }
}

/*
 * Gives typed access to the four id-bearing views of nu_item_partial_flight_list: a logo image, a
 * fare text, a discount text and a ConstraintLayout. The inflate overloads inflate that layout and
 * bind it in one step, and bind attaches to a view already inflated from it. With no variables and
 * no observed fields, the binding only locates views, and callers set their contents directly.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuItemPartialFlightListBinding extends ViewDataBinding {
  @NonNull
  public final TextView airlineDiscountTv;

  @NonNull
  public final TextView airlineFareTv;

  @NonNull
  public final ImageView airlineLogoIv;

  /**
   * The concrete subclass takes this from slot 1 of its bindings array; the FrameLayout root is
   * not exposed here.
   */
  @NonNull
  public final ConstraintLayout partialViewCl;

  /**
   * Fields are final and assigned once, so each reference stays tied to the views of the inflation
   * that built this binding.
   */
  protected NuItemPartialFlightListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView airlineDiscountTv, TextView airlineFareTv, ImageView airlineLogoIv, ConstraintLayout partialViewCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airlineDiscountTv = airlineDiscountTv;
    this.airlineFareTv = airlineFareTv;
    this.airlineLogoIv = airlineLogoIv;
    this.partialViewCl = partialViewCl;
  }

  @NonNull
  public static NuItemPartialFlightListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the result is added to
    // root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemPartialFlightListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemPartialFlightListBinding>inflateInternal(inflater, R.layout.nu_item_partial_flight_list, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemPartialFlightListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemPartialFlightListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuItemPartialFlightListBinding>inflateInternal(inflater, R.layout.nu_item_partial_flight_list, null, false, component);
  }

  /**
   * Looks the binding up with the default component; the overload below casts it to this type.
   */
  public static NuItemPartialFlightListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemPartialFlightListBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuItemPartialFlightListBinding)bind(component, view, R.layout.nu_item_partial_flight_list);
  }
}

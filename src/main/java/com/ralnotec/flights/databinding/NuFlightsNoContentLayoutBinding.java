/*
 * Gives typed access to the no-content layout: an error header, an error body text and a
 * call-to-action button. The inflate overloads inflate nu_flights_no_content_layout and build the
 * binding together, while bind wraps a view already inflated from that layout. The binding holds
 * no variables, so callers set both texts and the button's listener directly through these fields.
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

public abstract class NuFlightsNoContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView txtErrorHeader;

  @NonNull
  public final android.widget.TextView txtErrorText;

  /**
   * The binding attaches no click handler to this button, so any action has to be set by the
   * caller.
   */
  @NonNull
  public final android.widget.Button emptyCtaBtn;

  protected NuFlightsNoContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView txtErrorHeader,
      android.widget.TextView txtErrorText,
      android.widget.Button emptyCtaBtn) {
    // Passes the tracked observable field count up; NuFlightsNoContentLayoutBindingImpl passes
    // zero because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtErrorHeader = txtErrorHeader;
    this.txtErrorText = txtErrorText;
    this.emptyCtaBtn = emptyCtaBtn;
  }

  @NonNull
  public static NuFlightsNoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsNoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root at once; if false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NuFlightsNoContentLayoutBinding>inflateInternal(inflater, R.layout.nu_flights_no_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsNoContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsNoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the view detached, and its root layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<NuFlightsNoContentLayoutBinding>inflateInternal(inflater, R.layout.nu_flights_no_content_layout, null, false, component);
  }

  public static NuFlightsNoContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsNoContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here; the layout id selects this layout's binding class, so the cast
    // holds.
    return (NuFlightsNoContentLayoutBinding)bind(component, view, R.layout.nu_flights_no_content_layout);
  }
}

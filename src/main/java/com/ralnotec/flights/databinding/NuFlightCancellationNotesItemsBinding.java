/*
 * Typed holder for the cancellation-note item layout, with a title TextView and a description
 * TextView as final fields. The inflate overloads create that layout and the bind overloads wrap a
 * view already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component.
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

public abstract class NuFlightCancellationNotesItemsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNotesTitle;

  @NonNull
  public final android.widget.TextView tvNotesDescription;

  /**
   * _localFieldCount sizes the base class's table of observed fields for the concrete subclass.
   */
  protected NuFlightCancellationNotesItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvNotesTitle,
      android.widget.TextView tvNotesDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotesTitle = tvNotesTitle;
    this.tvNotesDescription = tvNotesDescription;
  }

  @NonNull
  public static NuFlightCancellationNotesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the item is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightCancellationNotesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFlightCancellationNotesItemsBinding>inflateInternal(inflater, R.layout.nu_flight_cancellation_notes_items, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightCancellationNotesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightCancellationNotesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is unattached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<NuFlightCancellationNotesItemsBinding>inflateInternal(inflater, R.layout.nu_flight_cancellation_notes_items, null, false, component);
  }

  public static NuFlightCancellationNotesItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightCancellationNotesItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the binding class is chosen
    // by the layout id.
    return (NuFlightCancellationNotesItemsBinding)bind(component, view, R.layout.nu_flight_cancellation_notes_items);
  }
}

/*
 * Exposes the views of nu_item_sort, an image, a text, a radio button and a LinearLayout, as final
 * fields set once by the constructor. Instances come from the inflate overloads, which inflate and
 * bind the layout, or from bind on a view already inflated from it. No bindable variable is
 * declared, so callers set the radio button's checked state and the text themselves.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuItemSortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSort;

  /**
   * The binding keeps no copy of the checked state, so it must be read from radioSort itself.
   */
  @NonNull
  public final RadioButton radioSort;

  @NonNull
  public final LinearLayout sortitemContainer;

  @NonNull
  public final TextView textSort;

  protected NuItemSortBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageSort, RadioButton radioSort, LinearLayout sortitemContainer, TextView textSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSort = imageSort;
    this.radioSort = radioSort;
    this.sortitemContainer = sortitemContainer;
    this.textSort = textSort;
  }

  @NonNull
  public static NuItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot chooses between adding the result to
    // root and only using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuItemSortBinding>inflateInternal(inflater, R.layout.nu_item_sort, root, attachToRoot, component);
  }

  @NonNull
  public static NuItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuItemSortBinding>inflateInternal(inflater, R.layout.nu_item_sort, null, false, component);
  }

  /**
   * Delegates to the deprecated overload, which casts the found binding to this type.
   */
  public static NuItemSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuItemSortBinding)bind(component, view, R.layout.nu_item_sort);
  }
}

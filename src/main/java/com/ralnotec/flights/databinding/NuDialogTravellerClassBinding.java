/*
 * Gives typed access to the three travel class RadioButtons of the traveller class dialog layout:
 * business, economy and premium. inflate builds the layout from nu_dialog_traveller_class, and
 * bind wraps a view tree already inflated. Overloads without a component forward DataBindingUtil's
 * default component. The fields are final, so each binding always refers to the buttons of the
 * tree it was built on.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuDialogTravellerClassBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioBusiness;

  @NonNull
  public final RadioButton radioEconomy;

  @NonNull
  public final RadioButton radioPremium;

  /**
   * Buttons arrive in this parameter order, which the subclass matches when casting its slots.
   */
  protected NuDialogTravellerClassBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioBusiness, RadioButton radioEconomy, RadioButton radioPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioBusiness = radioBusiness;
    this.radioEconomy = radioEconomy;
    this.radioPremium = radioPremium;
  }

  @NonNull
  public static NuDialogTravellerClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path. The caller chooses whether the root joins root through attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuDialogTravellerClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nu_dialog_traveller_class and returns the concrete subclass.
    return ViewDataBinding.<NuDialogTravellerClassBinding>inflateInternal(inflater, R.layout.nu_dialog_traveller_class, root, attachToRoot, component);
  }

  @NonNull
  public static NuDialogTravellerClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuDialogTravellerClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the dialog tree with no parent, so it can be handed to a dialog as its content view.
    return ViewDataBinding.<NuDialogTravellerClassBinding>inflateInternal(inflater, R.layout.nu_dialog_traveller_class, null, false, component);
  }

  public static NuDialogTravellerClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuDialogTravellerClassBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing dialog view. The cast is valid only for trees inflated from
    // nu_dialog_traveller_class.
    return (NuDialogTravellerClassBinding)bind(component, view, R.layout.nu_dialog_traveller_class);
  }
}

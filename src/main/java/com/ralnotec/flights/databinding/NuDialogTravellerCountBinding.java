/*
 * Exposes typed fields for the traveller count dialog layout: eleven views for the adult, children
 * and infant counters, an error message and a done button. Each counter row has a value TextView
 * plus decrease and increase controls, which are also TextViews. inflate creates the layout from
 * nu_dialog_traveller_count, and bind wraps a tree already inflated. Overloads without a component
 * forward DataBindingUtil's default component. The concrete subclass fills every field from its
 * mapped slot array.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuDialogTravellerCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView addChildernCount;

  /**
   * This increase control is a TextView, like all the add and delete controls, so click handling
   * has to be attached by the caller.
   */
  @NonNull
  public final TextView addInfants;

  @NonNull
  public final TextView adultAddIcon;

  @NonNull
  public final TextView adultCount;

  @NonNull
  public final TextView adultDecrease;

  @NonNull
  public final TextView childernCount;

  @NonNull
  public final TextView deleteChildernCount;

  @NonNull
  public final TextView deleteInfants;

  /**
   * The only Button among the fields; every other view here is a TextView.
   */
  @NonNull
  public final Button done;

  /**
   * Holds the dialog's error message text.
   */
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView infantsCount;

  /**
   * There are eleven views in a fixed order, and the subclass must cast its slots into exactly
   * these positions. For example, addChildernCount comes first and is read from slot 6.
   */
  protected NuDialogTravellerCountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addChildernCount, TextView addInfants, TextView adultAddIcon, TextView adultCount, TextView adultDecrease, TextView childernCount, TextView deleteChildernCount, TextView deleteInfants, Button done, TextView errorMsg, TextView infantsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addChildernCount = addChildernCount;
    this.addInfants = addInfants;
    this.adultAddIcon = adultAddIcon;
    this.adultCount = adultCount;
    this.adultDecrease = adultDecrease;
    this.childernCount = childernCount;
    this.deleteChildernCount = deleteChildernCount;
    this.deleteInfants = deleteInfants;
    this.done = done;
    this.errorMsg = errorMsg;
    this.infantsCount = infantsCount;
  }

  @NonNull
  public static NuDialogTravellerCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; attachToRoot decides whether the root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuDialogTravellerCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates nu_dialog_traveller_count; the object returned is the concrete subclass.
    return ViewDataBinding.<NuDialogTravellerCountBinding>inflateInternal(inflater, R.layout.nu_dialog_traveller_count, root, attachToRoot, component);
  }

  @NonNull
  public static NuDialogTravellerCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuDialogTravellerCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation suited to a dialog's content, where the caller places getRoot() itself.
    return ViewDataBinding.<NuDialogTravellerCountBinding>inflateInternal(inflater, R.layout.nu_dialog_traveller_count, null, false, component);
  }

  public static NuDialogTravellerCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuDialogTravellerCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from nu_dialog_traveller_count. Views from other layouts do
    // not match the cast.
    return (NuDialogTravellerCountBinding)bind(component, view, R.layout.nu_dialog_traveller_count);
  }
}

/*
 * Holds typed references to the flight search box views: the origin and destination city blocks, a
 * swap icon, departure and return date blocks, traveller count and class, a non-stop checkbox and
 * a button. It declares no bindable variable, so callers fill and wire these views directly. The
 * constructor stores what the subclass pulls from the mapped layout, and the inflate and bind
 * helpers create or attach the layout and return it as this type.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuSearchboxLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button cheapestFlights;

  @NonNull
  public final TextView departDate;

  @NonNull
  public final TextView departDay;

  @NonNull
  public final TextView desCityCode;

  @NonNull
  public final ConstraintLayout descityview;

  @NonNull
  public final LinearLayout desdatelayout;

  @NonNull
  public final TextView destextView;

  @NonNull
  public final LinearLayout nonStopFlightContainer;

  /**
   * Its checked state is not bound, so code that needs it must query nonstopCheckbox directly.
   */
  @NonNull
  public final CheckBox nonstopCheckbox;

  @NonNull
  public final ImageView returndateicon;

  @NonNull
  public final TextView returndatetext;

  @NonNull
  public final TextView selectedreturnDay;

  @NonNull
  public final TextView srcCityCode;

  @NonNull
  public final ConstraintLayout srccityview;

  @NonNull
  public final LinearLayout srcdatelayout;

  @NonNull
  public final TextView srctextView;

  @NonNull
  public final ImageView swapcityicon;

  @NonNull
  public final TextView travallerCountText;

  @NonNull
  public final TextView travallerclassText;

  @NonNull
  public final LinearLayout travellerclass;

  @NonNull
  public final LinearLayout travellercount;

  /**
   * _localFieldCount is passed straight to the base; the subclass passes 0 because nothing is
   * observed.
   */
  protected NuSearchboxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cheapestFlights, TextView departDate, TextView departDay, TextView desCityCode, ConstraintLayout descityview, LinearLayout desdatelayout, TextView destextView, LinearLayout nonStopFlightContainer, CheckBox nonstopCheckbox, ImageView returndateicon, TextView returndatetext, TextView selectedreturnDay, TextView srcCityCode, ConstraintLayout srccityview, LinearLayout srcdatelayout, TextView srctextView, ImageView swapcityicon, TextView travallerCountText, TextView travallerclassText, LinearLayout travellerclass, LinearLayout travellercount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cheapestFlights = cheapestFlights;
    this.departDate = departDate;
    this.departDay = departDay;
    this.desCityCode = desCityCode;
    this.descityview = descityview;
    this.desdatelayout = desdatelayout;
    this.destextView = destextView;
    this.nonStopFlightContainer = nonStopFlightContainer;
    this.nonstopCheckbox = nonstopCheckbox;
    this.returndateicon = returndateicon;
    this.returndatetext = returndatetext;
    this.selectedreturnDay = selectedreturnDay;
    this.srcCityCode = srcCityCode;
    this.srccityview = srccityview;
    this.srcdatelayout = srcdatelayout;
    this.srctextView = srctextView;
    this.swapcityicon = swapcityicon;
    this.travallerCountText = travallerCountText;
    this.travallerclassText = travallerclassText;
    this.travellerclass = travellerclass;
    this.travellercount = travellercount;
  }

  @NonNull
  public static NuSearchboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil, which is null if none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuSearchboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.nu_searchbox_layout and returns its binding; attachToRoot
    // follows the usual LayoutInflater rules.
    return ViewDataBinding.<NuSearchboxLayoutBinding>inflateInternal(inflater, R.layout.nu_searchbox_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NuSearchboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuSearchboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Here root is null and attachToRoot is false, so the inflated view carries no parent layout
    // params.
    return ViewDataBinding.<NuSearchboxLayoutBinding>inflateInternal(inflater, R.layout.nu_searchbox_layout, null, false, component);
  }

  public static NuSearchboxLayoutBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated; the view must be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuSearchboxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the search box layout id, so view must be the root of
    // nu_searchbox_layout.
    return (NuSearchboxLayoutBinding)bind(component, view, R.layout.nu_searchbox_layout);
  }
}

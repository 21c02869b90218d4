/*
 * Holds the GST details form's views as final fields: a toolbar, three text input layouts each
 * wrapping an edit text, and a submit button, plus one bindable GSTInfo value. setGstInfo is
 * abstract so the subclass can flag the change and queue a rebind; getGstInfo returns the last
 * value set, or null before any set. The static factories inflate nu_flights_gst_details or bind
 * an existing tree of it through the library.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

/**
 * Binding of the GST details form.
 */
public abstract class NuFlightsGstDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button ctaSubmit;

  /**
   * Each edit text has a matching TextInputLayout field; text is read from the edit text, while
   * the Material layout is where its hint and any setError message are shown.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etAddress;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etCompanyName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etGstNumber;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilAddress;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilCompanyName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilGstNumber;

  /**
   * An androidx Toolbar here, while the same id toolbar_fragment is a LinearLayout in the filter
   * and sort layout.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarFragment;

  @Bindable
  protected com.ralnotec.flight.v1.GSTInfo mGstInfo;

  /**
   * Views arrive in field order, already cast by the subclass from slots 1 to 8 of its mapped
   * array.
   */
  protected NuFlightsGstDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button ctaSubmit,
      com.google.android.material.textfield.TextInputEditText etAddress,
      com.google.android.material.textfield.TextInputEditText etCompanyName,
      com.google.android.material.textfield.TextInputEditText etGstNumber,
      com.google.android.material.textfield.TextInputLayout tilAddress,
      com.google.android.material.textfield.TextInputLayout tilCompanyName,
      com.google.android.material.textfield.TextInputLayout tilGstNumber,
      androidx.appcompat.widget.Toolbar toolbarFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaSubmit = ctaSubmit;
    this.etAddress = etAddress;
    this.etCompanyName = etCompanyName;
    this.etGstNumber = etGstNumber;
    this.tilAddress = tilAddress;
    this.tilCompanyName = tilCompanyName;
    this.tilGstNumber = tilGstNumber;
    this.toolbarFragment = toolbarFragment;
  }

  /**
   * Implementations store the value, flag it dirty and queue a rebind rather than updating views
   * at once.
   */
  public abstract void setGstInfo(@Nullable com.ralnotec.flight.v1.GSTInfo gstInfo);

  @Nullable
  public com.ralnotec.flight.v1.GSTInfo getGstInfo() {
    return mGstInfo;
  }

  @NonNull
  public static NuFlightsGstDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsGstDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true it also receives the inflated form.
    return ViewDataBinding.<NuFlightsGstDetailsBinding>inflateInternal(inflater, R.layout.nu_flights_gst_details, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsGstDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsGstDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<NuFlightsGstDetailsBinding>inflateInternal(inflater, R.layout.nu_flights_gst_details, null, false, component);
  }

  public static NuFlightsGstDetailsBinding bind(@NonNull View view) {
    // For a tree already inflated from nu_flights_gst_details, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsGstDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding by layout id, which makes this cast hold.
    return (NuFlightsGstDetailsBinding)bind(component, view, R.layout.nu_flights_gst_details);
  }
}

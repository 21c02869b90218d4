/*
 * Gives typed access to the contact block, plus the traveller-details response the block is bound
 * to. The block holds two input fields, email and phone, each a TextInputLayout wrapping a
 * TextInputEditText. inflate builds a fresh block from nu_flights_traveller_contact, and bind
 * wraps one already inflated from it. setTravellersDetailsResponse is left to a subclass, while
 * getTravellersDetailsResponse only returns the stored reference and starts no rebind.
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
 * Binding of the contact block of the traveller details: email and mobile number.
 */
public abstract class NuFlightsTravellerContactBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailEt;

  /**
   * Wrapper of the email field. Errors and hints are set on this TextInputLayout, while the typed
   * text is read from emailEt.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout emailTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText phoneEt;

  /**
   * Wrapper of the phone field, holding its error and hint. The number itself is read from
   * phoneEt.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout phoneTil;

  /**
   * Marked Bindable, so changes are reported under its property id. It stays null until the setter
   * is called.
   */
  @Bindable
  protected com.ralnotec.flight.v1.FlightsTravellersDetailsResponse mTravellersDetailsResponse;

  protected NuFlightsTravellerContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText emailEt,
      com.google.android.material.textfield.TextInputLayout emailTil,
      com.google.android.material.textfield.TextInputEditText phoneEt,
      com.google.android.material.textfield.TextInputLayout phoneTil) {
    // Passes the count of observable fields the binding tracks up to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEt = emailEt;
    this.emailTil = emailTil;
    this.phoneEt = phoneEt;
    this.phoneTil = phoneTil;
  }

  /**
   * Abstract, so the subclass can store the response, flag it dirty and schedule the rebind
   * together.
   */
  public abstract void setTravellersDetailsResponse(@Nullable com.ralnotec.flight.v1.FlightsTravellersDetailsResponse travellersDetailsResponse);

  @Nullable
  public com.ralnotec.flight.v1.FlightsTravellersDetailsResponse getTravellersDetailsResponse() {
    return mTravellersDetailsResponse;
  }

  @NonNull
  public static NuFlightsTravellerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsTravellerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the block to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<NuFlightsTravellerContactBinding>inflateInternal(inflater, R.layout.nu_flights_traveller_contact, root, attachToRoot, component);
  }

  @NonNull
  public static NuFlightsTravellerContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFlightsTravellerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The block is created detached, with no parent's layout parameters applied.
    return ViewDataBinding.<NuFlightsTravellerContactBinding>inflateInternal(inflater, R.layout.nu_flights_traveller_contact, null, false, component);
  }

  public static NuFlightsTravellerContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFlightsTravellerContactBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the layout id picks this layout's binding class, so the cast
    // holds.
    return (NuFlightsTravellerContactBinding)bind(component, view, R.layout.nu_flights_traveller_contact);
  }
}

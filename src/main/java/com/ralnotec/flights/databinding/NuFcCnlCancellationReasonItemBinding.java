/*
 * Declares the view handles and the single bindable model for one row of the cancellation-reason
 * list: a container, a radio button, the reason text, a feedback input and a divider view. The
 * row's data is a CancellationReason held in mModel. setModel is left to the concrete subclass,
 * which records the change and schedules a rebind, while getModel just reads the field back.
 * Instances come from the inflate overloads or from bind, all keyed to
 * R.layout.nu_fc_cnl_cancellation_reason_item.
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

public abstract class NuFcCnlCancellationReasonItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout reasonItemLayout;

  @NonNull
  public final android.widget.RadioButton radioButton;

  @NonNull
  public final android.widget.TextView reasonText;

  @NonNull
  public final android.widget.EditText feedBackEditText;

  @NonNull
  public final android.view.View breakLine;

  @Bindable
  protected com.ralnotec.flight.v1.CancellationReason mModel;

  /**
   * The view arguments arrive already resolved from the inflated row; they are stored once and
   * never reassigned.
   */
  protected NuFcCnlCancellationReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout reasonItemLayout,
      android.widget.RadioButton radioButton,
      android.widget.TextView reasonText,
      android.widget.EditText feedBackEditText,
      android.view.View breakLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonItemLayout = reasonItemLayout;
    this.radioButton = radioButton;
    this.reasonText = reasonText;
    this.feedBackEditText = feedBackEditText;
    this.breakLine = breakLine;
  }

  /**
   * Implementations must store the value in mModel, since getModel reads that field.
   */
  public abstract void setModel(@Nullable com.ralnotec.flight.v1.CancellationReason model);

  @Nullable
  public com.ralnotec.flight.v1.CancellationReason getModel() {
    return mModel;
  }

  @NonNull
  public static NuFcCnlCancellationReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row takes its layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCancellationReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcCnlCancellationReasonItemBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cancellation_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcCnlCancellationReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCancellationReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no parent layout params.
    return ViewDataBinding.<NuFcCnlCancellationReasonItemBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cancellation_reason_item, null, false, component);
  }

  public static NuFcCnlCancellationReasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCnlCancellationReasonItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the row layout.
    return (NuFcCnlCancellationReasonItemBinding)bind(component, view, R.layout.nu_fc_cnl_cancellation_reason_item);
  }
}

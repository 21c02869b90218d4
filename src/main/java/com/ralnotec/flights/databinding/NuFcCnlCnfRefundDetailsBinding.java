/*
 * Abstract view-binding type for the refund details layout. It holds the views the layout exposes,
 * the two included charge rows and the bindable CancelConfirmationModel. Its static inflate and
 * bind methods hand off to ViewDataBinding with this layout's resource id, and then return the
 * matching binding instance. A concrete subclass supplies setModel and the code that writes the
 * model into the views.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flights.R;
import com.ralnotec.flights.cancellation.model.CancelConfirmationModel;

public abstract class NuFcCnlCnfRefundDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cancellationChargeDetailList;

  @NonNull
  public final TextView cancellationChargeText;

  @NonNull
  public final Guideline guideline16;

  /**
   * mainPaymentMethod and wallet are bindings of the included charges layout, so they are driven
   * through their own setters instead of being read as plain views.
   */
  @NonNull
  public final NuFcCnlCnfChargesNameAndPriceBinding mainPaymentMethod;

  @NonNull
  public final TextView totalPaytext;

  @NonNull
  public final View view4;

  @NonNull
  public final NuFcCnlCnfChargesNameAndPriceBinding wallet;

  /**
   * Holds the model read by executeBindings. Only setModel in a subclass writes it, and that
   * setter also flags the change.
   */
  @Bindable
  public CancelConfirmationModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track, and the subclass
   * passes 2, one for each included binding.
   */
  public NuFcCnlCnfRefundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cancellationChargeDetailList, TextView cancellationChargeText,
      Guideline guideline16, NuFcCnlCnfChargesNameAndPriceBinding mainPaymentMethod,
      TextView totalPaytext, View view4, NuFcCnlCnfChargesNameAndPriceBinding wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationChargeDetailList = cancellationChargeDetailList;
    this.cancellationChargeText = cancellationChargeText;
    this.guideline16 = guideline16;
    this.mainPaymentMethod = mainPaymentMethod;
    this.totalPaytext = totalPaytext;
    this.view4 = view4;
    this.wallet = wallet;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so a plain field
   * assignment is not enough.
   */
  public abstract void setModel(@Nullable CancelConfirmationModel model);

  @Nullable
  public CancelConfirmationModel getModel() {
    return mModel;
  }

  @NonNull
  public static NuFcCnlCnfRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the app-wide default binding component, or null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuFcCnlCnfRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCnfRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout's resource id and returns the binding created for it.
    // With attachToRoot true the view is added to root.
    return ViewDataBinding.<NuFcCnlCnfRefundDetailsBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cnf_refund_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NuFcCnlCnfRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form, but with no parent and no attachment, so layout params from
    // a parent are not applied.
    return ViewDataBinding.<NuFcCnlCnfRefundDetailsBinding>inflateInternal(inflater, R.layout.nu_fc_cnl_cnf_refund_details, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated, such as one from an include. The cast assumes the view
   * was inflated from this layout.
   */
  public static NuFcCnlCnfRefundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcCnlCnfRefundDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (NuFcCnlCnfRefundDetailsBinding)bind(bindingComponent, view, R.layout.nu_fc_cnl_cnf_refund_details);
  }
}

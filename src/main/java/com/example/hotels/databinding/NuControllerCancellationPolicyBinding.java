/*
 * Declares the cancellation policy screen's two views and one bindable
 * CancellationPolicyController variable. The subclass supplies the setter, and the getter returns
 * the last value set, or null before any set.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.Toolbar;
import com.ralnotec.hotels.controller.policy.CancellationPolicyController;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuControllerCancellationPolicyBinding extends ViewDataBinding {
  @NonNull
  public final NuTextView cancelPolicyText;

  @NonNull
  public final Toolbar cancelPolicyToolbar;

  @Bindable
  protected CancellationPolicyController mCancelPolicyController;

  /**
   * There are no included bindings; the Impl passes 0 observed local fields.
   */
  protected NuControllerCancellationPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NuTextView cancelPolicyText,
      Toolbar cancelPolicyToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPolicyText = cancelPolicyText;
    this.cancelPolicyToolbar = cancelPolicyToolbar;
  }

  public abstract void setCancelPolicyController(@Nullable CancellationPolicyController cancelPolicyController);

  @Nullable
  public CancellationPolicyController getCancelPolicyController() {
    return mCancelPolicyController;
  }
}

/*
 * Typed binding for the nu_activity_flutter_coupon layout that exposes its couponFragment
 * FrameLayout. The inflate overloads without a component pass DataBindingUtil's default component
 * to the overloads that take one. Those call ViewDataBinding.inflateInternal with this layout id.
 * bind wraps a view that already exists, casting the result to this type.
 */
package com.ralnotec.fluttercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.fluttercore.R;

public abstract class NuActivityFlutterCouponBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final FrameLayout couponFragment;

  public NuActivityFlutterCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout couponFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponFragment = couponFragment;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static NuActivityFlutterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static NuActivityFlutterCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuActivityFlutterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuActivityFlutterCouponBinding>inflateInternal(inflater, R.layout.nu_activity_flutter_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuActivityFlutterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuActivityFlutterCouponBinding>inflateInternal(inflater, R.layout.nu_activity_flutter_coupon, null, false, component);
  }

  /**
   * The view must come from this layout, or the lookup cannot map it to this binding.
   */
  public static NuActivityFlutterCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuActivityFlutterCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuActivityFlutterCouponBinding)bind(component, view, R.layout.nu_activity_flutter_coupon);
  }
}

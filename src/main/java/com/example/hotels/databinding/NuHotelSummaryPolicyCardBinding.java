/*
 * Exposes the icon and title views of one summary policy row as final fields, which a concrete
 * subclass fills once.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One policy of the summary.
 */
public abstract class NuHotelSummaryPolicyCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSummaryPolicyIcon;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView tvSummaryPolicyTitle;

  /**
   * Takes views the subclass has already located; the local field count goes straight to the base
   * binding.
   */
  protected NuHotelSummaryPolicyCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSummaryPolicyIcon, com.ralnotec.sdk.views.NuTextView tvSummaryPolicyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSummaryPolicyIcon = ivSummaryPolicyIcon;
    this.tvSummaryPolicyTitle = tvSummaryPolicyTitle;
  }
}

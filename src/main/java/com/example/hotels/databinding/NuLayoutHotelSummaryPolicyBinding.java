/*
 * Exposes the hotel summary's policy list and cancellation policy text as final fields, which a
 * concrete subclass sets once.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The summary's policies and the link to the cancellation policy.
 */
public abstract class NuLayoutHotelSummaryPolicyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView policyRecyclerView;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView cancellationPolicyText;

  /**
   * Views arrive already located; nothing here sets the policy list's adapter.
   */
  protected NuLayoutHotelSummaryPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView policyRecyclerView, com.ralnotec.sdk.views.NuTextView cancellationPolicyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.policyRecyclerView = policyRecyclerView;
    this.cancellationPolicyText = cancellationPolicyText;
  }
}

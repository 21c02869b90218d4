/*
 * Declares the handle for the nu_fc_journey_segment layout, which holds a title TextView, a
 * select-all CheckBox, a passenger RecyclerView and one bindable JourneyDetailsModel. The concrete
 * subclass implements setDetail and writes the model's title into journeyTitle on the next rebind.
 * getDetail only returns the field that setter stores. All static inflate and bind methods resolve
 * to the same layout id, and the shorter overloads supply DataBindingUtil.getDefaultComponent().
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

public abstract class NuFcJourneySegmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView journeyTitle;

  @NonNull
  public final android.widget.CheckBox selectAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView passengerRecyclerView;

  /**
   * Written only through setDetail. A null value passes a null title to journeyTitle on the next
   * rebind.
   */
  @Bindable
  protected com.ralnotec.flights.cancellation.model.JourneyDetailsModel mDetail;

  protected NuFcJourneySegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView journeyTitle,
      android.widget.CheckBox selectAll,
      androidx.recyclerview.widget.RecyclerView passengerRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.journeyTitle = journeyTitle;
    this.selectAll = selectAll;
    this.passengerRecyclerView = passengerRecyclerView;
  }

  /**
   * This is abstract so the subclass can raise its dirty bit and queue a rebind. Assigning mDetail
   * directly would leave the title stale.
   */
  public abstract void setDetail(@Nullable com.ralnotec.flights.cancellation.model.JourneyDetailsModel detail);

  @Nullable
  public com.ralnotec.flights.cancellation.model.JourneyDetailsModel getDetail() {
    return mDetail;
  }

  @NonNull
  public static NuFcJourneySegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcJourneySegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuFcJourneySegmentBinding>inflateInternal(inflater, R.layout.nu_fc_journey_segment, root, attachToRoot, component);
  }

  @NonNull
  public static NuFcJourneySegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuFcJourneySegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is false, and the caller places the returned root.
    return ViewDataBinding.<NuFcJourneySegmentBinding>inflateInternal(inflater, R.layout.nu_fc_journey_segment, null, false, component);
  }

  public static NuFcJourneySegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuFcJourneySegmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuFcJourneySegmentBinding)bind(component, view, R.layout.nu_fc_journey_segment);
  }
}

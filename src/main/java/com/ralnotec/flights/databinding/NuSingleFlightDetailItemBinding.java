/*
 * Holds typed references to the views of one flight segment item: the airline icon, name and code;
 * the origin and destination airport code, time, date, name and terminal; a duration text; and the
 * dotted timeline pieces with a destination dot. There is no bindable variable, so the caller sets
 * text and images on these fields itself. The inflate overloads create the item layout and bind
 * attaches to an existing root, and both return this type with the fields already filled by the
 * subclass.
 */
package com.ralnotec.flights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnotec.flights.R;

public abstract class NuSingleFlightDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAirlineIcon;

  @NonNull
  public final ImageView ivDestinationDot;

  /**
   * This is a RelativeLayout inside the item; the root is a separate RelativeLayout held privately
   * by the subclass.
   */
  @NonNull
  public final RelativeLayout rlFlightTicketLayout;

  @NonNull
  public final TextView tvAirlineCode;

  @NonNull
  public final TextView tvAirlineName;

  @NonNull
  public final TextView tvDesAirportCode;

  @NonNull
  public final TextView tvDesAirportName;

  @NonNull
  public final TextView tvDesDate;

  @NonNull
  public final TextView tvDesTerminal;

  @NonNull
  public final TextView tvDesTime;

  @NonNull
  public final TextView tvFlightDuration;

  @NonNull
  public final TextView tvSrcAirportCode;

  @NonNull
  public final TextView tvSrcAirportName;

  @NonNull
  public final TextView tvSrcDate;

  @NonNull
  public final TextView tvSrcTerminal;

  @NonNull
  public final TextView tvSrcTime;

  /**
   * Declared as a plain View, so only generic View methods such as setVisibility apply.
   */
  @NonNull
  public final View viewTimelineEndingDotted;

  @NonNull
  public final View viewTimelineStartDotted;

  /**
   * The arguments arrive in alphabetical field order, which differs from the layout order the
   * subclass uses for slots.
   */
  protected NuSingleFlightDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAirlineIcon, ImageView ivDestinationDot, RelativeLayout rlFlightTicketLayout, TextView tvAirlineCode, TextView tvAirlineName, TextView tvDesAirportCode, TextView tvDesAirportName, TextView tvDesDate, TextView tvDesTerminal, TextView tvDesTime, TextView tvFlightDuration, TextView tvSrcAirportCode, TextView tvSrcAirportName, TextView tvSrcDate, TextView tvSrcTerminal, TextView tvSrcTime, View viewTimelineEndingDotted, View viewTimelineStartDotted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAirlineIcon = ivAirlineIcon;
    this.ivDestinationDot = ivDestinationDot;
    this.rlFlightTicketLayout = rlFlightTicketLayout;
    this.tvAirlineCode = tvAirlineCode;
    this.tvAirlineName = tvAirlineName;
    this.tvDesAirportCode = tvDesAirportCode;
    this.tvDesAirportName = tvDesAirportName;
    this.tvDesDate = tvDesDate;
    this.tvDesTerminal = tvDesTerminal;
    this.tvDesTime = tvDesTime;
    this.tvFlightDuration = tvFlightDuration;
    this.tvSrcAirportCode = tvSrcAirportCode;
    this.tvSrcAirportName = tvSrcAirportName;
    this.tvSrcDate = tvSrcDate;
    this.tvSrcTerminal = tvSrcTerminal;
    this.tvSrcTime = tvSrcTime;
    this.viewTimelineEndingDotted = viewTimelineEndingDotted;
    this.viewTimelineStartDotted = viewTimelineStartDotted;
  }

  @NonNull
  public static NuSingleFlightDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the view gets the parent's layout params but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuSingleFlightDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.nu_single_flight_detail_item and returns its binding.
    return ViewDataBinding.<NuSingleFlightDetailItemBinding>inflateInternal(inflater, R.layout.nu_single_flight_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static NuSingleFlightDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuSingleFlightDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Here root is null and attachToRoot is false, so no parent layout params apply.
    return ViewDataBinding.<NuSingleFlightDetailItemBinding>inflateInternal(inflater, R.layout.nu_single_flight_detail_item, null, false, component);
  }

  public static NuSingleFlightDetailItemBinding bind(@NonNull View view) {
    // Use this when the item was already inflated; the view must be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuSingleFlightDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by nu_single_flight_detail_item, so view must be that layout's root.
    return (NuSingleFlightDetailItemBinding)bind(component, view, R.layout.nu_single_flight_detail_item);
  }
}

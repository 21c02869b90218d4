/*
 * View binding for the check-in/check-out layout. bind looks up five NuTextViews by id in the
 * given root and wraps them together with that root, which getRoot returns. There is no dirty
 * tracking or rebinding: each field is final and assigned once.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;

/** View binding of the plain layout nu_booking_check_in_out_layout (no data-binding tags). */
public final class NuBookingCheckInOutLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NuTextView tvCheckInDate;

  @NonNull
  public final NuTextView tvCheckInTime;

  @NonNull
  public final NuTextView tvCheckOutDate;

  @NonNull
  public final NuTextView tvCheckOutTime;

  @NonNull
  public final NuTextView tvNightCount;

  /**
   * Private, so instances come only from bind.
   */
  private NuBookingCheckInOutLayoutBinding(@NonNull View rootView, @NonNull NuTextView tvCheckInDate,
      @NonNull NuTextView tvCheckInTime, @NonNull NuTextView tvCheckOutDate,
      @NonNull NuTextView tvCheckOutTime, @NonNull NuTextView tvNightCount) {
    this.rootView = rootView;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvCheckOutTime = tvCheckOutTime;
    this.tvNightCount = tvNightCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NuBookingCheckInOutLayoutBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor order: check-in date and time, check-out date and time,
    // then night count. Each lookup's type is taken from the parameter it fills.
    return new NuBookingCheckInOutLayoutBinding(rootView,
        rootView.findViewById(R.id.tv_check_in_date), rootView.findViewById(R.id.tv_check_in_time),
        rootView.findViewById(R.id.tv_check_out_date), rootView.findViewById(R.id.tv_check_out_time),
        rootView.findViewById(R.id.tv_night_count));
  }
}

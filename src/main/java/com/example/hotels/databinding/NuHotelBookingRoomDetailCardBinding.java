/*
 * Exposes the views of a booking room detail card as public final fields that the subclass
 * constructor sets once. The views are an included amenities binding, text views for room type,
 * bed type, and the room and guest labels and counts, and a cancellation section. That section is
 * a container layout with a text view, an info image and a sub-text view. The included binding has
 * its own dirty state, so the subclass forwards invalidation, pending checks and the lifecycle
 * owner to it.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelBookingRoomDetailCardBinding extends ViewDataBinding {
  /**
   * This holds the included layout's binding object, not a view; its views are reached through it.
   */
  @NonNull
  public final NuHotelSummaryAmenitiesBinding amenityLayout;

  @NonNull
  public final NuTextView tvRoomType;

  @NonNull
  public final NuTextView tvBedType;

  @NonNull
  public final NuTextView tvRoomLabel;

  @NonNull
  public final NuTextView tvRoomCount;

  @NonNull
  public final NuTextView tvGuestLabel;

  @NonNull
  public final NuTextView tvGuestCount;

  @NonNull
  public final LinearLayout cancellationPolicyLayout;

  @NonNull
  public final NuTextView tvCancellationPolicy;

  @NonNull
  public final ImageView ivCancellationInfo;

  @NonNull
  public final NuTextView tvCancellationSubText;

  protected NuHotelBookingRoomDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount, NuHotelSummaryAmenitiesBinding amenityLayout, NuTextView tvRoomType, NuTextView tvBedType, NuTextView tvRoomLabel, NuTextView tvRoomCount, NuTextView tvGuestLabel, NuTextView tvGuestCount, LinearLayout cancellationPolicyLayout, NuTextView tvCancellationPolicy, ImageView ivCancellationInfo, NuTextView tvCancellationSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityLayout = amenityLayout;
    this.tvRoomType = tvRoomType;
    this.tvBedType = tvBedType;
    this.tvRoomLabel = tvRoomLabel;
    this.tvRoomCount = tvRoomCount;
    this.tvGuestLabel = tvGuestLabel;
    this.tvGuestCount = tvGuestCount;
    this.cancellationPolicyLayout = cancellationPolicyLayout;
    this.tvCancellationPolicy = tvCancellationPolicy;
    this.ivCancellationInfo = ivCancellationInfo;
    this.tvCancellationSubText = tvCancellationSubText;
  }
}

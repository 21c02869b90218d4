/*
 * Declares the abstract binding for a hotel listing card. It holds ten final view references, one
 * of them the nested binding of a rating badge, plus a mutable starText field. It also holds the
 * bindable HotelItemData read by getHotelItem, with setHotelItem left to the subclass.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gonuclei.hotels.proto.v1.message.HotelItemData;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.views.StrikeTextView;

public abstract class NuHotelListingCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout hotelImageFrame;

  /**
   * This is the binding of an included layout, not a view; the badge's own views are reached
   * through it.
   */
  @NonNull
  public final NuTripAdvisorRatingBadgeBinding ratingBadge;

  @NonNull
  public final LinearLayout hotelContentLayout;

  @NonNull
  public final RecyclerView amenitiesRecyclerView;

  @NonNull
  public final NuTextView discountText;

  @NonNull
  public final NuTextView discountLabel;

  @NonNull
  public final NuTextView subtitleText;

  @NonNull
  public final NuTextView titleText;

  @NonNull
  public final StrikeTextView originalPriceText;

  @NonNull
  public final NuTextView distanceText;

  /** Set by the implementation, which binds it. */
  public NuTextView starText;

  @Bindable
  protected HotelItemData mHotelItem;

  /**
   * The subclass passes each view already found in the inflated layout, and this constructor only
   * stores them. starText is not among the parameters, so this constructor leaves it null.
   */
  protected NuHotelListingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout hotelImageFrame, NuTripAdvisorRatingBadgeBinding ratingBadge,
      LinearLayout hotelContentLayout, RecyclerView amenitiesRecyclerView, NuTextView discountText,
      NuTextView discountLabel, NuTextView subtitleText, NuTextView titleText,
      StrikeTextView originalPriceText, NuTextView distanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotelImageFrame = hotelImageFrame;
    this.ratingBadge = ratingBadge;
    this.hotelContentLayout = hotelContentLayout;
    this.amenitiesRecyclerView = amenitiesRecyclerView;
    this.discountText = discountText;
    this.discountLabel = discountLabel;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.originalPriceText = originalPriceText;
    this.distanceText = distanceText;
  }

  /**
   * This is abstract so the subclass can record the item and request a rebind. getHotelItem
   * returns only what was stored.
   */
  public abstract void setHotelItem(@Nullable HotelItemData hotelItem);

  @Nullable
  public HotelItemData getHotelItem() {
    return mHotelItem;
  }
}

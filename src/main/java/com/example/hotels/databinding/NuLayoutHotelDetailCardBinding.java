/*
 * Exposes the hotel detail card's parts: five plain views and a nested binding of an included
 * layout for the rating badge. A concrete subclass locates all six and passes them to the
 * constructor.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The summary's hotel card: name, stars, distance, partner and rating.
 */
public abstract class NuLayoutHotelDetailCardBinding extends ViewDataBinding {
  /**
   * A child binding, not a view: its own fields reach the badge's views, and its pending state
   * counts toward this card's.
   */
  @NonNull
  public final com.example.hotels.databinding.NuTripAdvisorRatingBadgeBinding tripAdvisorLayout;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView hotelNameText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView starRatingText;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView distanceText;

  @NonNull
  public final android.widget.ImageView partnerImage;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView partnerText;

  /**
   * All six parts come in already located; none is checked for null here.
   */
  protected NuLayoutHotelDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.example.hotels.databinding.NuTripAdvisorRatingBadgeBinding tripAdvisorLayout, com.ralnotec.sdk.views.NuTextView hotelNameText, com.ralnotec.sdk.views.NuTextView starRatingText, com.ralnotec.sdk.views.NuTextView distanceText, android.widget.ImageView partnerImage, com.ralnotec.sdk.views.NuTextView partnerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tripAdvisorLayout = tripAdvisorLayout;
    this.hotelNameText = hotelNameText;
    this.starRatingText = starRatingText;
    this.distanceText = distanceText;
    this.partnerImage = partnerImage;
    this.partnerText = partnerText;
  }
}

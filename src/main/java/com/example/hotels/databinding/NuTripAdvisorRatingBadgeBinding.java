/*
 * Abstract binding for a rating badge layout with a background LinearLayout, an ImageView, a text
 * view and one bindable String rating. The subclass constructor passes the three views in that
 * order into public final fields. setRating is left to the subclass, and getRating returns the
 * last stored value, or null until one is set.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The rating badge of a hotel card: its background, icon and text, set by the card's holder.
 */
public abstract class NuTripAdvisorRatingBadgeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout ratingBackground;

  @NonNull
  public final android.widget.ImageView ratingImage;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView ratingText;

  @Bindable
  protected java.lang.String mRating;

  protected NuTripAdvisorRatingBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout ratingBackground,
      android.widget.ImageView ratingImage,
      com.ralnotec.sdk.views.NuTextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBackground = ratingBackground;
    this.ratingImage = ratingImage;
    this.ratingText = ratingText;
  }

  public abstract void setRating(@Nullable java.lang.String rating);

  @Nullable
  public java.lang.String getRating() {
    return mRating;
  }
}

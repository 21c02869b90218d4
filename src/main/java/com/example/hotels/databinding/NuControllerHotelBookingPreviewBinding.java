/*
 * Declares the typed view holder for the hotel booking preview screen. A subclass resolves each
 * view and included layout from the inflated hierarchy and passes them to the constructor, which
 * stores them in final fields so callers can reach them without lookups. The included cards,
 * toolbar and traveller box are themselves bindings, so their variables and rebinding are driven
 * through these references. The bindable controller field is the one data source the subclass
 * reads when it binds.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.views.TintableImageView;

public abstract class NuControllerHotelBookingPreviewBinding extends ViewDataBinding {
  @NonNull
  public final NuTextView headerText;

  @NonNull
  public final ChangeHandlerFrameLayout container;

  @NonNull
  public final TintableImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NuBookingReviewBookingForCardBinding bookingForCard;

  @NonNull
  public final NuBookingReviewPaymentCardBinding paymentCard;

  @NonNull
  public final NuBookingReviewContactCardBinding contactCard;

  @NonNull
  public final NuTravellerSelectionBoxBinding travellerSelectionBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NuBookingReviewDetailCardBinding detailCard;

  @NonNull
  public final NuToolbarHotelBookingReviewBinding toolbar;

  @NonNull
  public final NuTextView subtitleText;

  @NonNull
  public final NuTextView partnerText;

  @NonNull
  public final ChangeHandlerFrameLayout footerContainer;

  /**
   * Written only through the subclass setter, which also flags a rebind. It may be null; in that
   * case the bound cards receive a null booking response and the partner text is cleared.
   */
  @Bindable
  public HotelCartReviewController mController;

  public NuControllerHotelBookingPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NuTextView headerText, ChangeHandlerFrameLayout container,
      TintableImageView icon, ImageView image, NuBookingReviewBookingForCardBinding bookingForCard,
      NuBookingReviewPaymentCardBinding paymentCard, LinearLayout mainLayout,
      NuBookingReviewContactCardBinding contactCard,
      NuTravellerSelectionBoxBinding travellerSelectionBox, ProgressBar progressBar,
      NuBookingReviewDetailCardBinding detailCard, NuToolbarHotelBookingReviewBinding toolbar,
      NuTextView subtitleText, NuTextView partnerText, ChangeHandlerFrameLayout footerContainer) {
    // The local field count sizes the base class's table of observed values. The subclass passes
    // 6, one slot for each case in its field-change switch.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.bookingForCard = bookingForCard;
    this.paymentCard = paymentCard;
    this.contactCard = contactCard;
    this.travellerSelectionBox = travellerSelectionBox;
    this.progressBar = progressBar;
    this.detailCard = detailCard;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.partnerText = partnerText;
    this.footerContainer = footerContainer;
  }
}

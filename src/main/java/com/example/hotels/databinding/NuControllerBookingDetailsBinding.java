/*
 * Holds typed references to the booking details screen: its scrolling content, guest and hotel
 * text, action buttons, an error view, an amenity list area, and the bindings of five included
 * layouts. All fields are final and set once by the constructor;
 * NuControllerBookingDetailsBindingImpl finds each view and passes it in field order.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuControllerBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NuToolbarBookingDetailsBinding toolbarLayout;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final NuHotelBookingDetailCardBinding hotelDetailLayout;

  @NonNull
  public final NuTextView tvHotelAddress;

  /**
   * Unlike the other included bindings, the Impl builds this one by binding an existing view,
   * passes null if that view is missing, and never registers it as a contained binding.
   */
  @NonNull
  public final NuBookingCheckInOutLayoutBinding checkInOutLayout;

  @NonNull
  public final NuHotelBookingRoomDetailCardBinding roomDetailLayout;

  @NonNull
  public final NuTextView tvGuestName;

  @NonNull
  public final NuTextView tvGuestEmail;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final NuTextView tvGuestMobile;

  @NonNull
  public final NuHotelPartnerCardBinding partnerLayout;

  @NonNull
  public final Button btnCallHotel;

  @NonNull
  public final Button btnDirection;

  @NonNull
  public final Button btnViewHotelDetail;

  @NonNull
  public final ErrorView networkErrorView;

  @NonNull
  public final FrameLayout amenityListContainer;

  /**
   * Typed as a plain View; the Impl passes the view with id amenity_list_outside without a
   * narrower cast.
   */
  @NonNull
  public final View amenityListOutside;

  /**
   * A Conductor ChangeHandlerFrameLayout; this class only stores the reference and attaches
   * nothing to it.
   */
  @NonNull
  public final ChangeHandlerFrameLayout amenityRouterContainer;

  /**
   * The Impl passes 4 as _localFieldCount, one observed field for each included binding except
   * checkInOutLayout.
   */
  protected NuControllerBookingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, NuToolbarBookingDetailsBinding toolbarLayout, ScrollView contentView, NuHotelBookingDetailCardBinding hotelDetailLayout, NuTextView tvHotelAddress, NuBookingCheckInOutLayoutBinding checkInOutLayout, NuHotelBookingRoomDetailCardBinding roomDetailLayout, NuTextView tvGuestName, NuTextView tvGuestEmail, ImageView ivMobile, NuTextView tvGuestMobile, NuHotelPartnerCardBinding partnerLayout, Button btnCallHotel, Button btnDirection, Button btnViewHotelDetail, ErrorView networkErrorView, FrameLayout amenityListContainer, View amenityListOutside, ChangeHandlerFrameLayout amenityRouterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.contentView = contentView;
    this.hotelDetailLayout = hotelDetailLayout;
    this.tvHotelAddress = tvHotelAddress;
    this.checkInOutLayout = checkInOutLayout;
    this.roomDetailLayout = roomDetailLayout;
    this.tvGuestName = tvGuestName;
    this.tvGuestEmail = tvGuestEmail;
    this.ivMobile = ivMobile;
    this.tvGuestMobile = tvGuestMobile;
    this.partnerLayout = partnerLayout;
    this.btnCallHotel = btnCallHotel;
    this.btnDirection = btnDirection;
    this.btnViewHotelDetail = btnViewHotelDetail;
    this.networkErrorView = networkErrorView;
    this.amenityListContainer = amenityListContainer;
    this.amenityListOutside = amenityListOutside;
    this.amenityRouterContainer = amenityRouterContainer;
  }
}

/*
 * Supplies HotelCartReviewController with its preview presenter. create stores a Provider,
 * injectMembers pulls a HotelBookingPreviewPresenter from it on each call, and the static
 * injectHotelBookingPreviewPresenter writes that value straight into the controller's
 * package-visible field.
 */
package com.ralnotec.hotels.controller.booking.review;

import com.ralnotec.hotels.presenter.HotelBookingPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelCartReviewController_MembersInjector implements MembersInjector<HotelCartReviewController> {
  private final Provider<HotelBookingPreviewPresenter> hotelBookingPreviewPresenterProvider;

  public HotelCartReviewController_MembersInjector(
      Provider<HotelBookingPreviewPresenter> hotelBookingPreviewPresenterProvider) {
    this.hotelBookingPreviewPresenterProvider = hotelBookingPreviewPresenterProvider;
  }

  public static MembersInjector<HotelCartReviewController> create(
      Provider<HotelBookingPreviewPresenter> hotelBookingPreviewPresenterProvider) {
    return new HotelCartReviewController_MembersInjector(hotelBookingPreviewPresenterProvider);
  }

  @Override
  public void injectMembers(HotelCartReviewController instance) {
    injectHotelBookingPreviewPresenter(instance, hotelBookingPreviewPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without going through a
   * Provider.
   */
  public static void injectHotelBookingPreviewPresenter(HotelCartReviewController instance,
      HotelBookingPreviewPresenter hotelBookingPreviewPresenter) {
    instance.hotelBookingPreviewPresenter = hotelBookingPreviewPresenter;
  }
}

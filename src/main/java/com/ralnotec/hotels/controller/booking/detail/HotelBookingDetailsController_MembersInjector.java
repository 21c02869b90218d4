/*
 * Fills the presenter field of a HotelBookingDetailsController for Dagger. create wraps a
 * Provider, and injectMembers takes one BookingDetailsPresenter from it and passes it to the
 * static injectMPresenter, which assigns the field directly, so that field must stay visible to
 * this package.
 */
package com.ralnotec.hotels.controller.booking.detail;

import com.ralnotec.hotels.presenter.BookingDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelBookingDetailsController_MembersInjector implements MembersInjector<HotelBookingDetailsController> {
  private final Provider<BookingDetailsPresenter> mPresenterProvider;

  public HotelBookingDetailsController_MembersInjector(
      Provider<BookingDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotelBookingDetailsController> create(
      Provider<BookingDetailsPresenter> mPresenterProvider) {
    return new HotelBookingDetailsController_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotelBookingDetailsController instance) {
    // Each call does a fresh get on the provider, so whether controllers share one presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HotelBookingDetailsController instance,
      BookingDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

/*
 * Sets the presenter field on a BookingCancelledController from a Provider. The create method
 * wraps a provider in a new injector, and injectMembers fetches a value from that provider on each
 * call and assigns it through the static helper, which can also be called directly with a
 * presenter already in hand.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import com.ralnotec.hotels.presenter.BookingCancellationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingCancelledController_MembersInjector implements MembersInjector<BookingCancelledController> {
  private final Provider<BookingCancellationPresenter> bookingCancelledPresenterProvider;

  public BookingCancelledController_MembersInjector(
      Provider<BookingCancellationPresenter> bookingCancelledPresenterProvider) {
    this.bookingCancelledPresenterProvider = bookingCancelledPresenterProvider;
  }

  public static MembersInjector<BookingCancelledController> create(
      Provider<BookingCancellationPresenter> bookingCancelledPresenterProvider) {
    return new BookingCancelledController_MembersInjector(bookingCancelledPresenterProvider);
  }

  @Override
  public void injectMembers(BookingCancelledController instance) {
    // The provider is queried once per call; whether it returns a shared presenter depends on how
    // its binding is set up.
    injectBookingCancelledPresenter(instance, bookingCancelledPresenterProvider.get());
  }

  public static void injectBookingCancelledPresenter(BookingCancelledController instance,
      BookingCancellationPresenter bookingCancelledPresenter) {
    instance.bookingCancelledPresenter = bookingCancelledPresenter;
  }
}

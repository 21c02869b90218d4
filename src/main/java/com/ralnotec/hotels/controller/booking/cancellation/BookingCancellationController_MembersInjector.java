/*
 * Dagger members injector that sets a BookingCancellationController's public presenter field from
 * a Provider.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import com.ralnotec.hotels.presenter.BookingCancellationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingCancellationController_MembersInjector
    implements MembersInjector<BookingCancellationController> {
  private final Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider;

  public BookingCancellationController_MembersInjector(
      Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider) {
    this.bookingCancellationPresenterProvider = bookingCancellationPresenterProvider;
  }

  public static MembersInjector<BookingCancellationController> create(
      Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider) {
    return new BookingCancellationController_MembersInjector(
        bookingCancellationPresenterProvider);
  }

  /**
   * Calls the provider once per injection; whether that gives a new or shared presenter depends on
   * how the provider is scoped.
   */
  @Override
  public final void injectMembers(BookingCancellationController instance) {
    injectBookingCancellationPresenter(
        instance, bookingCancellationPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because it is public.
   */
  public static void injectBookingCancellationPresenter(
      BookingCancellationController instance,
      BookingCancellationPresenter bookingCancellationPresenter) {
    instance.bookingCancellationPresenter = bookingCancellationPresenter;
  }
}

/*
 * Fills the controller's public presenter field from a Dagger provider. create wraps the provider,
 * and injectMembers takes a value from the provider on each call and hands it to the static
 * helper, which assigns the field directly.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import com.ralnotec.hotels.presenter.BookingCancellationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingCancelledSummaryController_MembersInjector
  implements MembersInjector<BookingCancelledSummaryController> {
  private final Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider;

  public BookingCancelledSummaryController_MembersInjector(Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider) {
    this.bookingCancellationPresenterProvider = bookingCancellationPresenterProvider;
  }

  public static MembersInjector<BookingCancelledSummaryController> create(Provider<BookingCancellationPresenter> bookingCancellationPresenterProvider) {
    return new BookingCancelledSummaryController_MembersInjector(bookingCancellationPresenterProvider);
  }

  @Override
  public void injectMembers(BookingCancelledSummaryController instance) {
    // Reads the provider on each call, so whether controllers share one presenter depends on the
    // provider's binding scope.
    injectBookingCancellationPresenter(instance, bookingCancellationPresenterProvider.get());
  }

  public static void injectBookingCancellationPresenter(BookingCancelledSummaryController instance,
      BookingCancellationPresenter bookingCancellationPresenter) {
    instance.bookingCancellationPresenter = bookingCancellationPresenter;
  }
}

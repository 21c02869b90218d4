/*
 * Sets the fragment's public mPresenter field from a BookingFragmentPresenter Provider; each
 * injectMembers call resolves the presenter once and assigns it, with no null check.
 */
package com.ralnotec.hotels.fragments;

import com.ralnotec.hotels.presenter.BookingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelBookingFragment_MembersInjector
    implements MembersInjector<HotelBookingFragment> {
  private final Provider<BookingFragmentPresenter> mPresenterProvider;

  public HotelBookingFragment_MembersInjector(Provider<BookingFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotelBookingFragment> create(
      Provider<BookingFragmentPresenter> mPresenterProvider) {
    return new HotelBookingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotelBookingFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must not become private; the fragment calls
   * attachView on it right after its inject call.
   */
  public static void injectMPresenter(HotelBookingFragment instance,
      BookingFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

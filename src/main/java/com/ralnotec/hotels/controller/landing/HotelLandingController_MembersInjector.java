/*
 * Dagger members injector that fills HotelLandingController's public mPresenter field:
 * injectMembers takes one presenter from the provider on each call and assigns it through
 * injectMPresenter.
 */
package com.ralnotec.hotels.controller.landing;

import com.ralnotec.hotels.presenter.HotelLandingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelLandingController_MembersInjector implements MembersInjector<HotelLandingController> {
  private final Provider<HotelLandingPresenter> mPresenterProvider;

  public HotelLandingController_MembersInjector(Provider<HotelLandingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotelLandingController> create(Provider<HotelLandingPresenter> mPresenterProvider) {
    return new HotelLandingController_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotelLandingController instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter has to stay non-private for this to compile.
   */
  public static void injectMPresenter(HotelLandingController instance, HotelLandingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

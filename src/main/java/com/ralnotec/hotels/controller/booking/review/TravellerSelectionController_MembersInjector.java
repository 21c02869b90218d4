/*
 * Injects the traveller presenter into TravellerSelectionController. create and the constructor
 * keep a Provider, injectMembers calls get on it once per controller passed in, and the static
 * injectHotelTravellerPresenter assigns the result to the public field that createPresenter later
 * returns.
 */
package com.ralnotec.hotels.controller.booking.review;

import com.ralnotec.hotels.presenter.HotelTravellerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravellerSelectionController_MembersInjector implements MembersInjector<TravellerSelectionController> {
  private final Provider<HotelTravellerPresenter> hotelTravellerPresenterProvider;

  public TravellerSelectionController_MembersInjector(
      Provider<HotelTravellerPresenter> hotelTravellerPresenterProvider) {
    this.hotelTravellerPresenterProvider = hotelTravellerPresenterProvider;
  }

  public static MembersInjector<TravellerSelectionController> create(
      Provider<HotelTravellerPresenter> hotelTravellerPresenterProvider) {
    return new TravellerSelectionController_MembersInjector(hotelTravellerPresenterProvider);
  }

  @Override
  public void injectMembers(TravellerSelectionController instance) {
    // Must run before the controller's createPresenter is used, since that method simply returns
    // this field.
    injectHotelTravellerPresenter(instance, hotelTravellerPresenterProvider.get());
  }

  public static void injectHotelTravellerPresenter(TravellerSelectionController instance,
      HotelTravellerPresenter hotelTravellerPresenter) {
    instance.hotelTravellerPresenter = hotelTravellerPresenter;
  }
}

/*
 * Assigns the search controller's presenter and preferences directly onto an instance that already
 * exists, with one static method per field. The class cannot be instantiated, and a second call
 * replaces the earlier value.
 */
package com.ralnotec.hotels.controller.search;

import com.ralnotec.hotels.presenter.HotelSearchPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;

/**
 * Sets the search controller's injected fields on an existing controller.
 */
public final class HotelSearchController_MembersInjector {

  private HotelSearchController_MembersInjector() {
  }

  public static void injectHotelSearchPresenter(HotelSearchController instance,
      HotelSearchPresenter hotelSearchPresenter) {
    instance.hotelSearchPresenter = hotelSearchPresenter;
  }

  public static void injectHotelCustomPreferences(HotelSearchController instance,
      HotelCustomPreferences hotelCustomPreferences) {
    instance.hotelCustomPreferences = hotelCustomPreferences;
  }
}

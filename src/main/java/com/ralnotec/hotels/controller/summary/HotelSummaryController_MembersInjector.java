/*
 * Assigns the summary controller's presenter and preferences straight onto its fields, with one
 * static method per field. Nothing here creates the controller, so the instance passed in must
 * already exist.
 */
package com.ralnotec.hotels.controller.summary;

import com.ralnotec.hotels.presenter.HotelSummaryPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;

/**
 * Sets the hotel summary controller's injected fields on an existing controller.
 */
public final class HotelSummaryController_MembersInjector {

  private HotelSummaryController_MembersInjector() {
  }

  public static void injectMHotelSummaryPresenter(HotelSummaryController instance,
      HotelSummaryPresenter hotelSummaryPresenter) {
    instance.mHotelSummaryPresenter = hotelSummaryPresenter;
  }

  public static void injectHotelCustomPreferences(HotelSummaryController instance,
      HotelCustomPreferences hotelCustomPreferences) {
    instance.hotelCustomPreferences = hotelCustomPreferences;
  }
}

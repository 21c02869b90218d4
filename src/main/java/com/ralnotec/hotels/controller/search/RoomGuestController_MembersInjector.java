/*
 * Assigns the room/guest picker's preferences and presenter straight onto its public fields, with
 * one static method each. The class has no instances, and calling a method again overwrites the
 * field.
 */
package com.ralnotec.hotels.controller.search;

import com.ralnotec.hotels.presenter.HotelRoomGuestPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;

/**
 * Sets the room/guest picker's injected fields on an existing controller.
 */
public final class RoomGuestController_MembersInjector {

  private RoomGuestController_MembersInjector() {
  }

  public static void injectHotelCustomPreferences(RoomGuestController instance,
      HotelCustomPreferences hotelCustomPreferences) {
    instance.hotelCustomPreferences = hotelCustomPreferences;
  }

  public static void injectRoomGuestPresenter(RoomGuestController instance,
      HotelRoomGuestPresenter roomGuestPresenter) {
    instance.roomGuestPresenter = roomGuestPresenter;
  }
}

package com.ralnotec.hotels.listener;

/**
 * What the room/guest picker asks of its activity: to close it.
 */
public interface IHotelRoomGuestControllerCallback {

    void detachRoomGuestController();
}

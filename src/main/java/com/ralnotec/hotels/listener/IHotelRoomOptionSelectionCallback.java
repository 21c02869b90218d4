package com.ralnotec.hotels.listener;

import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.Policy;

/**
 * Told of a room option chosen, and of a tap on a policy's info.
 */
public interface IHotelRoomOptionSelectionCallback {

    void onChooseRoom(HotelRoom hotelRoom);

    void onRoomInfo(Policy policy);
}

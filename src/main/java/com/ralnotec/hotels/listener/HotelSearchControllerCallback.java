package com.ralnotec.hotels.listener;

import com.ralnotec.hotels.model.RoomGuestModel;

import java.util.List;

/**
 * What the search form asks of its activity: to open the room/guest picker over it.
 */
public interface HotelSearchControllerCallback {

    void attachRoomGuestController(List<RoomGuestModel> roomGuestModelList, int noOfAdults, int noOfChild,
                                   int noOfRooms);
}

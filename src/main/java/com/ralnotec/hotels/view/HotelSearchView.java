package com.ralnotec.hotels.view;

import com.ralnotec.hotels.model.RoomGuestModel;

import java.util.List;

/**
 * The search form: it shows the rooms and guests the presenter builds.
 */
public interface HotelSearchView extends BaseMvpLceHotelView<List<RoomGuestModel>> {

    void displayRoomGuestDetails(List<RoomGuestModel> roomGuestDetails);
}

package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.model.RoomGuestModels;
import com.ralnotec.hotels.view.BaseMvpHotelView;

import java.util.List;

/**
 * The room/guest picker's rules: a room is added with one adult up to the limit of rooms, and any
 * room but the last left can be removed.
 */
public class HotelRoomGuestPresenter extends BaseMvpHotelPresenter<BaseMvpHotelView> {

    /** The most rooms one search books. */
    public static final int MAX_ROOMS = 4;

    private final HotelDataSource hotelDataSource;

    public HotelRoomGuestPresenter(HotelDataSource hotelDataSource) {
        this.hotelDataSource = hotelDataSource;
    }

    /** Adds a room with one adult; false when the rooms are at their limit. */
    public boolean addRoom(List<RoomGuestModel> rooms) {
        if (rooms.size() >= MAX_ROOMS) {
            return false;
        }
        rooms.add(RoomGuestModels.room(rooms.size(), 1, 0));
        return true;
    }

    /** Removes the room at the position and numbers the rest again; the last room stays. */
    public boolean removeRoom(List<RoomGuestModel> rooms, int position) {
        if (rooms.size() <= 1 || position < 0 || position >= rooms.size()) {
            return false;
        }
        rooms.remove(position);
        for (int i = 0; i < rooms.size(); i++) {
            rooms.get(i).setPos(i);
            rooms.get(i).setRoomCount(String.valueOf(i + 1));
        }
        return true;
    }
}

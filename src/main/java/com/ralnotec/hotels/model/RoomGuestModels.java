package com.ralnotec.hotels.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Rooms with their guests, built from counts.
 */
public final class RoomGuestModels {

    private RoomGuestModels() {
    }

    /**
     * roomCount rooms (at least one) sharing the adults out (at least one each) and holding the
     * children in the first room.
     */
    public static List<RoomGuestModel> build(int roomCount, int adultCount, int childCount) {
        int rooms = Math.max(1, roomCount);
        List<RoomGuestModel> list = new ArrayList<>();
        for (int i = 0; i < rooms; i++) {
            int adults = Math.max(1, adultCount / rooms + (i < adultCount % rooms ? 1 : 0));
            list.add(room(i, adults, i == 0 ? childCount : 0));
        }
        return list;
    }

    /** One room at a position, with its adults and children (each child's age still to pick). */
    public static RoomGuestModel room(int position, int adultCount, int childCount) {
        RoomGuestModel room = new RoomGuestModel();
        AdultModel adultModel = new AdultModel();
        adultModel.setCountStr(adultCount);
        ChildrenModel childrenModel = new ChildrenModel();
        // the room card's age list shows this list, so it exists before a child is added
        childrenModel.setChildAgeList(new ArrayList<>());
        for (int i = 0; i < childCount; i++) {
            childrenModel.addChildAgeObj();
        }
        room.setAdultModel(adultModel);
        room.setChildrenModel(childrenModel);
        room.setPos(position);
        room.setRoomCount(String.valueOf(position + 1));
        return room;
    }
}

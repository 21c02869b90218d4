package com.ralnotec.hotels.viewholder;

import com.ralnotec.hotels.model.RoomGuestModel;

import io.reactivex.functions.Function;

/**
 * Maps a click on a room card's action to the card's room, with the card's position at click time.
 */
public class PositionMapper implements Function<Object, RoomGuestModel> {

    private final RoomGuestViewHolder holder;
    private final RoomGuestModel roomGuestModel;

    public PositionMapper(RoomGuestViewHolder holder, RoomGuestModel roomGuestModel) {
        this.holder = holder;
        this.roomGuestModel = roomGuestModel;
    }

    @Override
    public RoomGuestModel apply(Object event) {
        return holder.applyPosition(roomGuestModel, event);
    }
}

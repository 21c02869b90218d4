/*
 * Lists a hotel's room types, each card getting this adapter as its option callback. The adapter
 * stands between the cards and the outer callback: a chosen option makes it rebind every card
 * before passing the room on, and policy info is relayed unchanged. The static isCheckedStatus map
 * is rebuilt by each new adapter.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelRoomDetail;
import com.gonuclei.hotels.proto.v1.message.HotelRoomOption;
import com.ralnotec.hotels.listener.IHotelRoomOptionSelectionCallback;
import com.ralnotec.hotels.listener.IOnClickShowMore;
import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.hotels.viewholder.HotelRoomSelectionViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hotel's room types, one card each with its options. Which option is chosen is kept in
 * isCheckedStatus, keyed by room id followed by title; every option starts unchosen.
 */
public class HotelRoomSelectionAdapter extends RecyclerView.Adapter<HotelRoomSelectionViewHolder>
        implements IHotelRoomOptionSelectionCallback {

    /**
     * Static, so it is shared by every instance, and a newly built adapter drops the entries of
     * the previous one.
     */
    public static Map<String, Boolean> isCheckedStatus = new HashMap<>();

    private final IHotelRoomOptionSelectionCallback callback;
    private final List<HotelRoomDetail> rooms;
    private final IOnClickShowMore onClickShowMore;
    private final String imageBaseUrl;

    public HotelRoomSelectionAdapter(IHotelRoomOptionSelectionCallback callback, List<HotelRoomDetail> rooms,
                                     IOnClickShowMore onClickShowMore, String imageBaseUrl) {
        this.callback = callback;
        this.rooms = rooms;
        this.onClickShowMore = onClickShowMore;
        this.imageBaseUrl = imageBaseUrl;
        isCheckedStatus = new HashMap<>();
        for (HotelRoomDetail room : rooms) {
            for (HotelRoomOption option : room.getRoomOptionsList()) {
                // The key is a plain concatenation: id R1 with title Deluxe gives R1Deluxe, and id
                // R12 with title Bed shares the key R12Bed with id R1 and title 2Bed.
                isCheckedStatus.put(option.getRoomId() + option.getTitle(), false);
            }
        }
    }

    @NonNull
    @Override
    public HotelRoomSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_room_selection_card, parent, false);
        // The card gets this adapter, not the outer callback, so option events pass through
        // onChooseRoom here.
        return new HotelRoomSelectionViewHolder(view, this, onClickShowMore, imageBaseUrl);
    }

    @Override
    public void onBindViewHolder(@NonNull HotelRoomSelectionViewHolder holder, int position) {
        holder.bindView(rooms.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    /** An option chosen on one card unchecks those of the others. */
    @Override
    public void onChooseRoom(HotelRoom room) {
        // Rebinding comes first, then the outer callback receives the room.
        notifyDataSetChanged();
        callback.onChooseRoom(room);
    }

    @Override
    public void onRoomInfo(Policy policy) {
        callback.onRoomInfo(policy);
    }
}

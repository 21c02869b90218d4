/*
 * Shows the options of one room type as rows. updateData turns each proto HotelRoomOption into a
 * HotelRoom model with its policies and redraws the list; each row created gets this adapter as
 * its listener, so a checking tap or an info tap comes back here and is relayed to the callback
 * given at construction.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelRoomOption;
import com.ralnotec.hotels.listener.IHotelRoomOptionSelectionCallback;
import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.hotels.viewholder.HotelRoomOptionsViewHolder;
import com.ralnotec.hotels.viewholder.HotelRoomSelectionViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A room type's options, each a radio row with prices and policies; a chosen option is handed to
 * the callback.
 */
public class HotelRoomOptionAdapter extends RecyclerView.Adapter<HotelRoomOptionsViewHolder>
        implements HotelRoomOptionsViewHolder.IHotelRoomOptionSelectListener {

    private final IHotelRoomOptionSelectionCallback callback;
    /**
     * Models built by the last updateData call, in the order given.
     */
    private final List<HotelRoom> rooms = new ArrayList<>();

    public HotelRoomOptionAdapter(IHotelRoomOptionSelectionCallback callback) {
        this.callback = callback;
    }

    /** The options of the room type the holder shows. */
    public void updateData(HotelRoomSelectionViewHolder holder, List<HotelRoomOption> options) {
        // Cleared first, so a call replaces the previous options instead of adding to them; an
        // empty list leaves no rows.
        rooms.clear();
        for (HotelRoomOption option : options) {
            rooms.add(toHotelRoom(option));
        }
        notifyDataSetChanged();
    }

    private static HotelRoom toHotelRoom(HotelRoomOption option) {
        HotelRoom room = new HotelRoom();
        room.setRoomId(option.getRoomId());
        room.setTitle(option.getTitle());
        room.setFinalPrice(option.getFinalPrice());
        room.setOriginalPrice(option.getOriginalPrice());
        room.setDiscount(option.getDiscount());
        List<Policy> policies = new ArrayList<>();
        // The proto Policy is written in full because the model Policy is imported under the same
        // simple name.
        for (com.gonuclei.hotels.proto.v1.message.Policy optionPolicy : option.getPoliciesList()) {
            Policy policy = new Policy();
            policy.setTitle(optionPolicy.getTitle());
            policy.setSubtext(optionPolicy.getSubtext());
            policy.setDescription(optionPolicy.getDescription());
            policies.add(policy);
        }
        room.setPolicies(policies);
        return room;
    }

    @NonNull
    @Override
    public HotelRoomOptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_room_option_card, parent, false);
        HotelRoomOptionsViewHolder holder = new HotelRoomOptionsViewHolder(view);
        // Every holder reports to this adapter, which is how onTapHotelRoom and onRoomInfo are
        // reached.
        holder.setListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HotelRoomOptionsViewHolder holder, int position) {
        holder.bindView(rooms.get(position), position);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public void onTapHotelRoom(HotelRoom room, int position, boolean isChecked) {
        // Only a tap that checks an option is passed on; unchecking one reaches no callback.
        if (isChecked) {
            callback.onChooseRoom(room);
        }
    }

    @Override
    public void onRoomInfo(Policy policy) {
        // Forwarded unchanged to the outer callback.
        callback.onRoomInfo(policy);
    }
}

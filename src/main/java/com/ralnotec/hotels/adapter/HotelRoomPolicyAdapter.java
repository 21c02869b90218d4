/*
 * Lists the policies of one room option. updateData swaps in the list and the listener together
 * and redraws, and each bind hands the row its policy plus that listener.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.hotels.viewholder.HotelRoomOptionsViewHolder;
import com.ralnotec.hotels.viewholder.HotelRoomPolicyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A room option's policies, one row each; an info tap goes to the option's listener.
 */
public class HotelRoomPolicyAdapter extends RecyclerView.Adapter<HotelRoomPolicyViewHolder> {

    private List<Policy> policies = new ArrayList<>();
    private HotelRoomOptionsViewHolder.IHotelRoomOptionSelectListener listener;

    public void updateData(List<Policy> policies, HotelRoomOptionsViewHolder.IHotelRoomOptionSelectListener listener) {
        // A null list becomes empty so getItemCount returns 0; a non-null list is kept by
        // reference, not copied.
        this.policies = policies == null ? new ArrayList<>() : policies;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotelRoomPolicyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_room_policy_card, parent, false);
        return new HotelRoomPolicyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotelRoomPolicyViewHolder holder, int position) {
        // Before the first updateData the list is empty, so no row is bound while the listener is
        // still null.
        holder.bindView(policies.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }
}

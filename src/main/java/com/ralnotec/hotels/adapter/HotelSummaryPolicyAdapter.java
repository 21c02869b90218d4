/*
 * Shows each policy's title in its own row; updateData swaps in a new list and redraws every row.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.Policy;
import com.ralnotec.hotels.viewholder.HotelSummaryPolicyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotel's policies, a title each.
 */
public class HotelSummaryPolicyAdapter extends RecyclerView.Adapter<HotelSummaryPolicyViewHolder> {

    /**
     * Starts empty, so the count is 0 before updateData. updateData must not be given null, since
     * getItemCount reads the list's size.
     */
    private List<Policy> policies = new ArrayList<>();

    public void updateData(List<Policy> policies) {
        this.policies = policies;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotelSummaryPolicyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_summary_policy_card, parent, false);
        return new HotelSummaryPolicyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotelSummaryPolicyViewHolder holder, int position) {
        // Only the title is bound; no other field of the policy is shown.
        holder.mTitle.setText(policies.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }
}

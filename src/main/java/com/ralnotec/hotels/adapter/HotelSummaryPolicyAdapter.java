package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.Policy;

import java.util.ArrayList;
import java.util.List;

/**
 * A hotel's policies: title and short line of each.
 */
public class HotelSummaryPolicyAdapter extends RecyclerView.Adapter<HotelSummaryPolicyAdapter.PolicyViewHolder> {

    private List<Policy> policies = new ArrayList<>();

    static class PolicyViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtext;

        PolicyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.policy_title);
            subtext = itemView.findViewById(R.id.policy_subtext);
        }
    }

    public void updateData(List<Policy> policies) {
        this.policies = policies;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PolicyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PolicyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_hotel_summary_policy_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PolicyViewHolder holder, int position) {
        holder.title.setText(policies.get(position).getTitle());
        holder.subtext.setText(policies.get(position).getSubtext());
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }
}

/*
 * Binds one room policy row: its title, and an info icon whose tap passes the policy to the
 * listener's onRoomInfo. The subtext field decides whether the icon shows.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.sdk.views.NuTextView;

public class HotelRoomPolicyViewHolder extends RecyclerView.ViewHolder {
    private ImageView policyImage, ivInfo;
    private NuTextView policyTitle, policySubText;

    public HotelRoomPolicyViewHolder(View itemView) {
        super(itemView);
        policyImage = itemView.findViewById(R.id.iv_policy_image);
        policyTitle = itemView.findViewById(R.id.tv_policy_title);
        policySubText = itemView.findViewById(R.id.tv_policy_subtext);
        ivInfo = itemView.findViewById(R.id.iv_info);
    }

    public void bindView(Policy policy, HotelRoomOptionsViewHolder.IHotelRoomOptionSelectListener listener) {
        policyTitle.setText(policy.getTitle());
        // Boolean.valueOf(String) gives true only for "true" in any letter case. Any other text,
        // or null, hides the icon.
        if (Boolean.valueOf(policy.getSubtext())) {
            ivInfo.setVisibility(View.VISIBLE);
        } else {
            ivInfo.setVisibility(View.GONE);
        }
        // The click listener is set again on every bind, even when the icon is hidden, so it
        // always refers to the policy bound now.
        ivInfo.setOnClickListener(v -> listener.onRoomInfo(policy));
    }
}

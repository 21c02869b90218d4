/*
 * Holds the title and icon views of one summary policy row, looked up once. The fields are public
 * because this holder sets nothing itself, so whatever code binds the row fills them directly.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.sdk.views.NuTextView;

public class HotelSummaryPolicyViewHolder extends RecyclerView.ViewHolder {
    public NuTextView mTitle;
    public ImageView mIcon;

    public HotelSummaryPolicyViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_summary_policy_title);
        mIcon = itemView.findViewById(R.id.iv_summary_policy_icon);

    }
}

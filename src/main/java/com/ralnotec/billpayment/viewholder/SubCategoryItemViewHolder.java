/*
 * Binds one CategoryDetails to a tile: the display name goes into the header, and the icon loads
 * through Glide, or a rectangle placeholder shows when the icon string is empty.
 */
package com.ralnotec.billpayment.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gonuclei.billpayments.v1.messages.CategoryDetails;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.views.NuTextView;

/** A sub-category tile: its icon and name. */
public class SubCategoryItemViewHolder extends RecyclerView.ViewHolder {
    private final ImageView imgIcon;
    private final NuTextView tvName;

    public SubCategoryItemViewHolder(View view) {
        super(view);
        imgIcon = view.findViewById(R.id.img_icon);
        tvName = view.findViewById(R.id.tv_header);
    }

    /**
     * Gives callers the tile's root view, the same object RecyclerView holds as itemView.
     */
    public View getView() {
        return itemView;
    }

    public void bindData(CategoryDetails categoryDetails) {
        tvName.setText(categoryDetails.getDisplayName());
        if (!categoryDetails.getIcon().isEmpty()) {
            Glide.with(itemView.getContext()).load(categoryDetails.getIcon()).into(imgIcon);
        } else {
            Glide.with(itemView.getContext()).clear(imgIcon);
            imgIcon.setImageResource(R.drawable.nu_rectangle_placeholder);
        }
    }
}

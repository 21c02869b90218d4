package com.ralnotec.billpayment.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.billpayment.model.BaseLandingItem;

/** A row of the landing list; binds the item of its landing view type. */
public abstract class BaseLandingViewHolder extends RecyclerView.ViewHolder {

    public BaseLandingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(BaseLandingItem data);
}

package com.ralnotec.billpayment.viewholder;

import android.view.View;

import com.ralnotec.billpayment.model.BaseLandingItem;

/** A landing row of an unknown view type: shows nothing. */
public class EmptyViewHolder extends BaseLandingViewHolder {

    public EmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(BaseLandingItem data) {
    }
}

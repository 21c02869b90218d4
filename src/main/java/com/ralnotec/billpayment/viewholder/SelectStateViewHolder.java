/*
 * Writes one State's name into the header text view, which is found once when the holder is built.
 */
package com.ralnotec.billpayment.viewholder;

import android.view.View;

import com.gonuclei.billpayments.v1.messages.State;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.views.NuTextView;

/** A state of the picker: its name. */
public class SelectStateViewHolder {
    private final NuTextView tvName;

    public SelectStateViewHolder(View view) {
        tvName = view.findViewById(R.id.tv_header);
    }

    public void bindData(State state) {
        tvName.setText(state.getName());
    }
}

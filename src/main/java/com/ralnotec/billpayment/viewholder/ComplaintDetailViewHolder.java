/*
 * Looks up the item_key and item_value text views once in the constructor, so each bindData call
 * only writes its two strings without searching the view tree again.
 */
package com.ralnotec.billpayment.viewholder;

import android.view.View;

import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.views.NuTextView;

/** A key and value row. */
public class ComplaintDetailViewHolder {
    private final NuTextView tvKey;
    private final NuTextView tvValue;

    public ComplaintDetailViewHolder(View view) {
        tvKey = view.findViewById(R.id.item_key);
        tvValue = view.findViewById(R.id.item_value);
    }

    public void bindData(String key, String value) {
        tvKey.setText(key);
        tvValue.setText(value);
    }
}

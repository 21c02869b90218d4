/*
 * Keeps the header text view found at construction and writes one MultiValueObject's name into it
 * on each bindData, so the row shows that name alone.
 */
package com.ralnotec.billpayment.viewholder;

import android.view.View;

import com.gonuclei.billpayments.v1.messages.MultiValueObject;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.views.NuTextView;

/** A value of a LIST authenticator. */
public class SelectAuthenticatorDataViewHolder {
    private final NuTextView tvName;

    public SelectAuthenticatorDataViewHolder(View view) {
        tvName = view.findViewById(R.id.tv_header);
    }

    public void bindData(MultiValueObject multiValueObject) {
        tvName.setText(multiValueObject.getName());
    }
}

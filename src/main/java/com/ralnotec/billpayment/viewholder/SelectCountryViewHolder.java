/*
 * Shows one Country as a picker row: its name in the header view and its code after a plus sign in
 * the code view.
 */
package com.ralnotec.billpayment.viewholder;

import android.content.Context;
import android.view.View;

import com.gonuclei.billpayments.v1.messages.Country;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.views.NuTextView;

/** A country of the picker: its name and dialling code. */
public class SelectCountryViewHolder {
    private final NuTextView tvName;
    private final NuTextView tvCode;

    public SelectCountryViewHolder(View view) {
        tvName = view.findViewById(R.id.tv_header);
        tvCode = view.findViewById(R.id.txtCountryCode);
    }

    public void bindData(Country country, Context context) {
        tvName.setText(country.getName());
        // The plus sign is prefixed, so a code of 44 reads +44.
        tvCode.setText("+" + country.getCode());
    }
}

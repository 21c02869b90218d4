/*
 * Fills a biller-picker row from one BillerDetails: its name goes into the header text and its
 * logo, when present, loads into the image through Glide using the given context.
 */
package com.ralnotec.billpayment.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gonuclei.billpayments.v1.messages.BillerDetails;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.views.NuTextView;

/** A row of the biller picker: logo and name. */
public class SelectBillerViewHolder {
    private final ImageView imgBiller;
    private final NuTextView tvName;

    public SelectBillerViewHolder(View view) {
        imgBiller = view.findViewById(R.id.imgBiller);
        tvName = view.findViewById(R.id.tv_header);
    }

    public void bindData(BillerDetails billerDetails, Context context) {
        tvName.setText(billerDetails.getBillerName());
        // An empty logo string skips loading and leaves the image view as it was.
        if (!billerDetails.getBillerLogo().isEmpty()) {
            Glide.with(context).load(billerDetails.getBillerLogo()).into(imgBiller);
        }
    }
}

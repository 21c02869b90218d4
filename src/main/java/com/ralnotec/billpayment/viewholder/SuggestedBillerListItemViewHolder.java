/*
 * Fills a suggested-biller card with the biller name and, when the logo string is non-empty, the
 * logo loaded by Glide. The card layout is public so the holder's owner can reach it directly.
 */
package com.ralnotec.billpayment.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.gonuclei.billpayments.v1.messages.SuggestedBillers;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.views.NuTextView;

/** A suggested-biller card: logo and name. */
public class SuggestedBillerListItemViewHolder {
    public final LinearLayout linearLayout;
    private final ImageView imgBiller;
    private final NuTextView tvName;

    public SuggestedBillerListItemViewHolder(View view) {
        linearLayout = view.findViewById(R.id.item_biller);
        imgBiller = view.findViewById(R.id.imgBiller);
        tvName = view.findViewById(R.id.tv_header);
    }

    public void bindData(SuggestedBillers suggestedBillers, Context context) {
        tvName.setText(suggestedBillers.getBillerName());
        // With an empty logo no load starts and the image keeps its current drawable.
        if (!suggestedBillers.getBillerLogo().isEmpty()) {
            Glide.with(context).load(suggestedBillers.getBillerLogo()).into(imgBiller);
        }
    }
}

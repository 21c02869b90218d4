/*
 * Fills a recent-biller card from a RecentBillerItem. The card layout and its option text view are
 * public so the holder's owner can reach them directly; the other views stay private and are
 * written only by bindData.
 */
package com.ralnotec.billpayment.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.model.RecentBillerItem;
import com.ralnotec.sdk.views.NuTextView;

/** A recent-biller card: logo, biller, account and amount, and its ⋮ option. */
public class RecentBillerListItemViewHolder {
    public final LinearLayout linearLayout;
    public final NuTextView txtRBOption;
    private final ImageView imgBiller;
    private final NuTextView tvName;
    private final NuTextView tvDescription;
    private final NuTextView tvAmount;

    public RecentBillerListItemViewHolder(View view) {
        linearLayout = view.findViewById(R.id.item_biller);
        txtRBOption = view.findViewById(R.id.txtRBOption);
        imgBiller = view.findViewById(R.id.imgBiller);
        tvName = view.findViewById(R.id.tv_header);
        tvDescription = view.findViewById(R.id.tv_description);
        tvAmount = view.findViewById(R.id.txt_bill_amount);
    }

    public void bindData(RecentBillerItem item, Context context) {
        tvName.setText(item.getBillerName());
        // Without a sub-category only the account id shows; with one, the two join with a hyphen,
        // e.g. Postpaid and 9876 give Postpaid-9876.
        tvDescription.setText(item.getSubCategoryName().isEmpty() ? item.getAccountId()
                : item.getSubCategoryName() + "-" + item.getAccountId());
        // An amount above zero shows as its String.valueOf text; zero or below leaves the field
        // blank.
        tvAmount.setText(item.getBillAmount() > 0 ? String.valueOf(item.getBillAmount()) : "");
        // An empty logo starts no load and clears nothing, so imgBiller keeps whatever drawable it
        // already had.
        if (!item.getBillerLogo().isEmpty()) {
            Glide.with(context).load(item.getBillerLogo()).into(imgBiller);
        }
    }
}

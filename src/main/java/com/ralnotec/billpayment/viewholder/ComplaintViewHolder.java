/*
 * Fills one ComplaintData entry into a card and hands taps to the callback given at construction.
 * Text fields come straight from the data. The logo loads through Glide when billerLogo is
 * non-empty, and a new click listener on every bind passes the bound entry to the callback.
 */
package com.ralnotec.billpayment.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.interfaces.ComplaintItemCallback;
import com.ralnotec.billpayment.model.ComplaintData;
import com.ralnotec.sdk.views.NuTextView;

/**
 * An order (to raise a complaint on) or a complaint (to track): biller, account or complaint id,
 * status, date and amount. A tap goes to the callback.
 */
public class ComplaintViewHolder extends RecyclerView.ViewHolder {
    private final ComplaintItemCallback callback;
    private final ImageView imgBiller;
    private final NuTextView tvName;
    private final NuTextView tvDescription;
    private final NuTextView tvStatus;
    private final NuTextView tvAmount;

    public ComplaintViewHolder(View view, ComplaintItemCallback callback) {
        super(view);
        this.callback = callback;
        imgBiller = view.findViewById(R.id.imgBiller);
        tvName = view.findViewById(R.id.tv_header);
        tvDescription = view.findViewById(R.id.tv_description);
        tvStatus = view.findViewById(R.id.complaintStatus);
        tvAmount = view.findViewById(R.id.txt_bill_amount);
    }

    public void bindData(ComplaintData data) {
        tvName.setText(data.billerName);
        // An entry with isComplaint set shows its complaintId; otherwise sub-category and account
        // id are joined by one space, e.g. Postpaid and 9876 give Postpaid 9876.
        tvDescription.setText(data.isComplaint ? data.complaintId : data.subCategoryName + " " + data.accountId);
        tvStatus.setText(data.status + " " + data.date);
        tvAmount.setText(data.amount);
        // With no logo, the Glide request on this view is cleared and the drawable dropped, so a
        // reused row never keeps the previous entry's logo.
        if (data.billerLogo != null && !data.billerLogo.isEmpty()) {
            Glide.with(itemView.getContext()).load(data.billerLogo).into(imgBiller);
        } else {
            Glide.with(itemView.getContext()).clear(imgBiller);
            imgBiller.setImageDrawable(null);
        }
        // Replaced on each bind, so a tap always reports the entry bound last, not one bound
        // earlier to the same row.
        itemView.setOnClickListener(v -> callback.itemClickCallBack(data));
    }
}

/*
 * Shows a list of extra charges, one row per DeltaCharge, with the charge type as text and the
 * amount formatted by CommonUtil. The list starts empty, so nothing shows until update is called.
 * Each call to update replaces the whole list and redraws every row.
 */
package com.ralnotec.hotels.adapter;

import com.example.hotels.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.proto.messages.DeltaCharge;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.NuTextView;

import java.util.ArrayList;
import java.util.List;

public class AdditionalChargesAdapter extends RecyclerView.Adapter<AdditionalChargesAdapter.AdditionalChargeViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns zero before the first update call.
     */
    private List<DeltaCharge> mAdditionalChargeList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mAdditionalChargeList.size();
    }

    public void update(List<DeltaCharge> priceList) {
        // The caller's list is kept by reference, not copied, so later edits to it appear only
        // after another notify.
        this.mAdditionalChargeList = priceList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AdditionalChargeViewHolder holder, int position) {
        // The amount is converted with Double.valueOf and handed to CommonUtil to become text with
        // a currency symbol and up to two decimals.
        holder.amount.setText(CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(mAdditionalChargeList.get(position).getAmount())));
        holder.chargeType.setText(mAdditionalChargeList.get(position).getType());
    }

    @NonNull
    @Override
    public AdditionalChargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The throwaway FrameLayout only supplies layout params for the row's root view. Because
        // attachToRoot is false, the row is not added to it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.C0, new FrameLayout(parent.getContext()), false);
        return new AdditionalChargeViewHolder(view);
    }

    public final class AdditionalChargeViewHolder extends RecyclerView.ViewHolder {
        public NuTextView chargeType;
        public NuTextView amount;

        public AdditionalChargeViewHolder(View view) {
            super(view);
            chargeType = view.findViewById(R.id.charge_type);
            amount = view.findViewById(R.id.amount);
        }
    }
}

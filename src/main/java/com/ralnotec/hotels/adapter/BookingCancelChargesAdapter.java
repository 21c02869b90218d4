/*
 * Lists cancellation pricing lines, each with a title and a total price. The first row is drawn in
 * bold and the rest in the default typeface. updateCharges swaps in a new list and redraws all
 * rows; until then the list is empty.
 */
package com.ralnotec.hotels.adapter;

import com.example.hotels.R;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.sdk.views.NuTextView;

import java.util.ArrayList;
import java.util.List;

public class BookingCancelChargesAdapter extends RecyclerView.Adapter<BookingCancelChargesAdapter.BookingCancelViewHolder> {

    private List<GetOrderMetaDataPricingInfo> mGetOrderMetaDataPricingInfoList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mGetOrderMetaDataPricingInfoList.size();
    }

    public void updateCharges(List<GetOrderMetaDataPricingInfo> pricingList) {
        this.mGetOrderMetaDataPricingInfoList = pricingList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BookingCancelViewHolder holder, int position) {
        // Holders are recycled, so both branches must set the typeface. Without the else branch, a
        // bold holder from row 0 reused at row 3 would stay bold. Example: for [Total, Fee, Tax],
        // Total shows bold while Fee and Tax show plain.
        if (position==0){
            holder.mTvNuTitle.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mTvAmount.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            holder.mTvNuTitle.setTypeface(Typeface.DEFAULT);
            holder.mTvAmount.setTypeface(Typeface.DEFAULT);
        }

        holder.mTvNuTitle.setText(mGetOrderMetaDataPricingInfoList.get(position).getTitle());
        // The total price goes in as text exactly as the model returns it; no formatting is
        // applied here.
        holder.mTvAmount.setText(mGetOrderMetaDataPricingInfoList.get(position).getTotalPrice());

    }

    @NonNull
    @Override
    public BookingCancelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.k, new FrameLayout(parent.getContext()), false);
        return new BookingCancelViewHolder(view);
    }

    /**
     * Looks up the title and amount views once when the holder is created, so binding only sets
     * text and typeface.
     */
    public class BookingCancelViewHolder extends RecyclerView.ViewHolder {
        public NuTextView mTvNuTitle;
        public NuTextView mTvAmount;

        public BookingCancelViewHolder(View itemView) {
            super(itemView);
            mTvNuTitle = itemView.findViewById(R.id.e4);
            mTvAmount = itemView.findViewById(R.id.x2);
        }
    }
}

/*
 * Shows refund lines as title-and-price rows. update copies the given RefundDataModel list into
 * the adapter's own list and refreshes every row. Each holder writes the model's title and price
 * unchanged into its name-and-price binding.
 */
package com.ralnotec.flights.cancellation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flights.cancellation.model.RefundDataModel;
import com.ralnotec.flights.databinding.NuFcCnlCnfRefundNameAndPriceBinding;

import java.util.ArrayList;
import java.util.List;

public class FlightRefundDataAdapter extends RecyclerView.Adapter<FlightRefundDataAdapter.ViewHolder> {

    private List<RefundDataModel> refundDataList;

    public FlightRefundDataAdapter() {
        refundDataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return refundDataList.size();
    }

    public void update(List<RefundDataModel> refundDataList) {
        // Clearing first makes update replace the rows; because the elements are copied, later
        // changes to the caller's list do not appear until update is called again.
        this.refundDataList.clear();
        this.refundDataList.addAll(refundDataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RefundDataModel refund = refundDataList.get(position);
        holder.bind(refund, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        NuFcCnlCnfRefundNameAndPriceBinding mBinding = NuFcCnlCnfRefundNameAndPriceBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(mBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private NuFcCnlCnfRefundNameAndPriceBinding binding;

        public ViewHolder(@NonNull NuFcCnlCnfRefundNameAndPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RefundDataModel refund, int position) {
            binding.setName(refund.getTitle());
            binding.setPrice(refund.getPrice());
            // Pushes name and price into the views immediately, so a recycled row does not briefly
            // show the previous refund's text.
            binding.executePendingBindings();
        }
    }
}
